package app.ui.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel

/**
 * The profile screens' toolbar: [isVisible] shows the content (loaded), [showNavigation] the error
 * view; while neither holds, the content is loading.
 */
@Composable
fun AppToolbar(
    isVisible: Boolean,
    showNavigation: Boolean,
    model: ToolbarModel,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) = AppToolbar(
    modifier = modifier,
    isLoading = !isVisible && !showNavigation,
    showContent = isVisible,
    showError = showNavigation,
    toolbar = model,
    content = content,
)

/** An input field with its clear action, given its model as [field]. */
@Composable
fun FormInputTextFieldWithAction(
    field: InputFieldModel,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    focusRequester: FocusRequester = FocusRequester(),
) = FormInputTextFieldWithAction(
    modifier = modifier,
    enabled = enabled,
    model = field,
    keyboardOptions = keyboardOptions,
    keyboardActions = keyboardActions,
    focusRequester = focusRequester,
)

/** The primary button given its model as [button]. */
@Composable
fun PrimaryButton(button: PrimaryButtonModel, modifier: Modifier = Modifier) =
    PrimaryButton(modifier = modifier, primaryButtonModel = button)
