/*
 * Builds form-field composables that read their text, hint, callbacks and error state from an
 * InputFieldModel and wrap their control in FormFieldFrame, which adds an optional uppercase title
 * above and an error or subtitle line below. FormInputTextField wraps an AutoCompleteField.
 * FormInputTextFieldWithAction pairs a text input with an optional trailing icon button.
 * FormInputFieldWithAction shows the value as a tappable cell rather than an editable input. Text
 * edits and focus changes go back to the model's callbacks together with model.tag. When
 * model.isFocused is true, the two text variants request focus on their FocusRequester from an
 * effect after composition.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.model.InputFieldModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme as Theme
import fi.taksitampere.mobile.R
import kotlinx.coroutines.yield

@Composable
internal fun FormInputTextField(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    nextFocusRequester: FocusRequester? = null,
    onDone: () -> Unit = {},
) {
    val value = model.value
    val hint = model.hint
    val onValueChange = model.onValueChange
    val onClear = model.onClear
    // isError is true only when errorText is neither null nor empty, so a blank error string does
    // not switch the control into its error styling.
    val isError = !model.errorText.isNullOrEmpty()
    FormFieldFrame(
        modifier = modifier,
        model = model,
    ) {
        // A null value or hint becomes an empty string. Each edit is forwarded with model.tag so a
        // shared handler can tell the fields apart. The focusProperties step sets the next focus
        // target only when nextFocusRequester is given; otherwise the default traversal order
        // applies.
        AutoCompleteField(
            value = value ?: "",
            hint = hint ?: "",
            onValueChange = { onValueChange?.invoke(it, model.tag) },
            suggestions = model.suggestions,
            onClear = onClear,
            modifier = Modifier
                .focusRequester(focusRequester)
                .focusProperties { nextFocusRequester?.let { next = it } }
                .onFocusChanged { model.onFocusChange(it.isFocused, model.tag) },
            enabled = enabled,
            isError = isError,
            isEnabled = model.isEnabled,
            focusRequester = focusRequester,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            onDone = onDone,
        )
    }

    // The effect is keyed on Unit, so it requests focus once when isFocused turns true. It
    // requests again only if isFocused goes false, which removes the effect, and then true again.
    if (model.isFocused) {
        DisposableEffect(Unit) {
            focusRequester.requestFocus()
            onDispose { }
        }
    }
}

@Composable
fun FormInputFieldWithAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    action: ActionButton? = null,
) {
    val value = model.value
    val hint = model.hint
    val onValueChange = model.onValueChange
    val isError = !model.errorText.isNullOrEmpty()
    FormFieldFrame(modifier, model) {
        Row {
            // The button is enabled only when the model has an onClick, and the no-op lambda fills
            // the non-null onClick parameter when there is none. Zero elevation, a transparent
            // background and zero padding let the cell content draw as if there were no button
            // around it.
            Button(
                onClick = model.onClick ?: {},
                modifier = Modifier.weight(1f),
                enabled = model.onClick != null,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp),
                shape = Theme.shapes.small,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
            ) {
                // The title shows the current value and the subtitle shows the hint, both falling
                // back to an empty string. The returned content is invoked with the button's
                // content scope as receiver.
                SimpleCellButton(
                    title = value ?: "",
                    subtitle = hint ?: "",
                    item = model,
                    enabled = enabled,
                    visible = isError,
                    buttonFlags = 1,
                    onClick = onValueChange
                )(this)
            }
            // The icon button appears only when an action is supplied. It keeps at least the
            // minimum touch-target width and is centred vertically beside the weighted content,
            // which takes the remaining row width.
            action?.let {
                IconButton(
                    onClick = action.onClick ?: {},
                    modifier = Modifier
                        .widthIn(min = AppDimens.MinTouchTarget)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = AppDimens.SpaceLg)
                ) {
                    IconContent(it)()
                }
            }
        }
    }
}

@Composable
fun FormFieldFrame(
    modifier: Modifier = Modifier, model: InputFieldModel = InputFieldModel(), content: @Composable () -> Unit
) {
    Column(
        modifier = modifier
    ) {

        // The title is uppercased for display and separated from the content below by a small
        // bottom padding.
        model.title?.let { title ->
            Text(
                title.uppercase(),
                modifier = Modifier.padding(
                    0.dp, 0.dp, 0.dp, dimensionResource(R.dimen.padding_xsmall)
                ),
                color = Theme.colors.secondaryVariant,
                style = Theme.typography.caption1
            )
        }

        content()

        // errorText takes precedence over subtitle. For example, errorText "Required" with
        // subtitle "Optional" shows "Required" in the border colour, and with errorText null it
        // shows "Optional" in the secondary colour.
        if (model.errorText != null || model.subtitle != null) {
            Text(
                text = model.errorText ?: model.subtitle ?: "",
                modifier = Modifier.padding(
                    0.dp, dimensionResource(R.dimen.padding_small), 0.dp, 0.dp
                ),
                color = if (model.errorText != null) Theme.colors.border else Theme.colors.secondary,
                style = Theme.typography.bodyText
            )
        }
    }
}

@Composable
fun FormInputTextFieldWithAction(
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    model: InputFieldModel = InputFieldModel(),
    action: ActionButton? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
    nextFocusRequester: FocusRequester? = null
) {
    val value = model.value
    val hint = model.hint
    val onValueChange = model.onValueChange
    val onClear = model.onClear
    val isError = !model.errorText.isNullOrEmpty()
    FormFieldFrame(modifier, model) {
        Row {
            // A null onClear stays null, while a present one is wrapped so that clearing also
            // calls focusRequester.requestFocus().
            FormInputTextFieldWithActionContent(
                value = value ?: "",
                placeholder = hint ?: "",
                onValueChange = { onValueChange?.invoke(it, model.tag) },
                modifier = Modifier
                    .weight(1f)
                    .focusRequester(focusRequester)
                    .focusProperties { nextFocusRequester?.let { next = it } }
                    .onFocusChanged { model.onFocusChange(it.isFocused, model.tag) },
                onClear = if (onClear == null) null else {
                    {
                        // After the model clears the text, focus is requested on this field again,
                        // which places the cursor back in the emptied input.
                        onClear()
                        focusRequester.requestFocus()
                    }
                },
                enabled = enabled,
                isError = isError,
                isEnabled = model.isEnabled,
                focusRequester = focusRequester,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                visualTransformation = model.visualTransformation
            )
            action?.let {
                IconButton(
                    onClick = action.onClick ?: {},
                    modifier = Modifier
                        .widthIn(min = AppDimens.MinTouchTarget)
                        .align(Alignment.CenterVertically)
                        .padding(horizontal = AppDimens.SpaceLg)
                ) {
                    IconContent(it)()
                }
            }
        }
    }

    if (model.isFocused) {
        // yield() suspends once before requesting, giving composition a chance to attach the
        // requester to its node. If it is still unattached, the exception is swallowed and no
        // focus change happens.
        LaunchedEffect(Unit) {
            yield()
            try {
                focusRequester.requestFocus()
            } catch (e: IllegalStateException) {
                // The requester may not be attached to a node yet.
            }
        }
    }
}
