package app.profile.email

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.ColoredPrimaryButton
import app.ui.components.FormInputTextFieldWithAction
import app.ui.components.PrimaryButton

/**
 * The e-mail screen's toolbar, the profile screens' one: [isEnabled] shows the content (loaded),
 * [isLoading] the error view. [elevated] is not used.
 */
@Composable
internal fun AppToolbar(
    modifier: Modifier,
    @Suppress("UNUSED_PARAMETER") elevated: Boolean,
    uiState: ToolbarModel,
    isEnabled: Boolean,
    isLoading: Boolean,
    content: @Composable () -> Unit,
) = AppToolbar(isVisible = isEnabled, showNavigation = isLoading, model = uiState, modifier = modifier, content = content)

/** The e-mail field with its clear action, given its model as [state]. */
@Composable
internal fun FormInputTextFieldWithAction(
    modifier: Modifier,
    enabled: Boolean,
    state: InputFieldModel,
    focusRequester: FocusRequester,
) = FormInputTextFieldWithAction(modifier = modifier, enabled = enabled, model = state, focusRequester = focusRequester)

/** The outlined button given its model as [state]. */
@Composable
internal fun ColoredPrimaryButton(modifier: Modifier, state: PrimaryButtonModel) =
    ColoredPrimaryButton(modifier = modifier, primaryButtonModel = state)

/** The primary button given its model as [state]. */
@Composable
internal fun PrimaryButton(modifier: Modifier, state: PrimaryButtonModel) =
    PrimaryButton(modifier = modifier, primaryButtonModel = state)
