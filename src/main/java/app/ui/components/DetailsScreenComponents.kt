package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.PrimaryButtonModel
import app.model.ToolbarModel

/**
 * A details screen's two action buttons, modifier first ([ActionButtonsComposable]: the filled
 * [primary] above the outlined [secondary]).
 */
@Composable
fun ActionButtons(modifier: Modifier = Modifier, primary: PrimaryButtonModel, secondary: PrimaryButtonModel) =
    ActionButtonsComposable(openRideButtonState = primary, actionButtonState = secondary, modifier = modifier)

/**
 * [AppToolbar] under the names a details screen gives its flags: loading ([showToolbar]), the
 * loaded content ([showBackButton]) and the error ([showTitle]), with the toolbar [uiState].
 */
@Composable
fun AppToolbar(
    content: @Composable () -> Unit,
    showToolbar: Boolean,
    showBackButton: Boolean,
    showTitle: Boolean,
    uiState: ToolbarModel,
) = AppToolbar(
    isLoading = showToolbar,
    showContent = showBackButton,
    showError = showTitle,
    toolbar = uiState,
    content = content,
)
