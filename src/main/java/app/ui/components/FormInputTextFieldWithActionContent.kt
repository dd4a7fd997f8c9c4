package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.text.input.VisualTransformation

/**
 * The text field of a form row with an action: a single-line decorated field showing
 * [placeholder] while empty and a clear button while [onClear] is given. [enabled] and
 * [isEnabled] must both hold for the field to take input.
 */
@Composable
fun FormInputTextFieldWithActionContent(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    onClear: (() -> Unit)? = null,
    enabled: Boolean = true,
    isError: Boolean = false,
    isEnabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
) {
    showDecoratedField(
        value = value,
        hint = placeholder,
        onValueChange = onValueChange,
        modifier = modifier,
        onClear = onClear,
        singleLine = true,
        isError = isError,
        enabled = enabled && isEnabled,
        focusRequester = focusRequester,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        visualTransformation = visualTransformation,
    )
}
