package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.model.InputFieldModel
import app.model.ToolbarModel

/**
 * A form's text field drawn from an [InputFieldModel] (an empty one while [model] is null), with
 * the keyboard's Next moving to [nextFocusRequester].
 */
@Composable
fun InputField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    model: InputFieldModel?,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    focusRequester: FocusRequester = remember { FocusRequester() },
    nextFocusRequester: FocusRequester? = null,
) {
    FormInputTextField(
        modifier = modifier,
        enabled = enabled,
        model = model ?: InputFieldModel(),
        keyboardOptions = keyboardOptions,
        focusRequester = focusRequester,
        nextFocusRequester = nextFocusRequester,
    )
}

/**
 * A form field that is picked rather than typed (a date, a time): it shows the model's value and a
 * tap anywhere on it runs [InputFieldModel.onClick].
 */
@Composable
fun ClickableInputField(modifier: Modifier = Modifier, enabled: Boolean = true, model: InputFieldModel?) {
    val field = model ?: InputFieldModel()
    Box(modifier = modifier) {
        FormInputTextField(enabled = false, model = field.copy(isEnabled = false))
        // Covers the read-only field so that the tap reaches the pick action.
        Box(
            Modifier
                .matchParentSize()
                .clickable(
                    enabled = enabled && field.onClick != null,
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { field.onClick?.invoke() },
        )
    }
}

/**
 * A dialog's screen: its toolbar ([toolbarModel]: title, navigation icon, action) above the content,
 * or a progress indicator while [isLoading].
 */
@Composable
fun DialogScreen(
    isLoading: Boolean,
    showCloseButton: Boolean,
    isFullScreen: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) {
    // Without a close button the toolbar shows no navigation icon.
    val toolbar = if (showCloseButton) toolbarModel else toolbarModel.copy(toolbarNavigationIconModel = null)
    AppToolbar(
        isLoading = isLoading,
        showContent = !isLoading,
        showError = false,
        toolbar = toolbar,
        content = content,
    )
}
