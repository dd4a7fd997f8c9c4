package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.model.ToolbarModel

/**
 * [AppToolbar] for screens that show their content in the idle state ([isEmpty] carries the view model's idle
 * state), a loader while [isLoading] and the error screen on [hasError].
 */
@Composable
fun AppToolbar(
    isLoading: Boolean,
    isEmpty: Boolean,
    hasError: Boolean,
    model: ToolbarModel,
    backgroundColor: Color? = null,
    content: @Composable () -> Unit,
) = AppToolbar(
    isLoading = isLoading,
    showContent = isEmpty,
    showError = hasError,
    toolbar = model,
    color = backgroundColor,
    content = content,
)

/**
 * [AppToolbar] for a form screen: its content shows unless [isLoading]. [isScrollable] and [isFullScreen] are
 * kept for the callers; the toolbar lays its content out the same way either way.
 */
@Composable
fun AppToolbar(
    isLoading: Boolean,
    isScrollable: Boolean,
    isFullScreen: Boolean,
    toolbarModel: ToolbarModel,
    content: @Composable () -> Unit,
) = AppToolbar(isLoading = isLoading, showContent = !isLoading, showError = false, toolbar = toolbarModel, content = content)

/** A toolbar icon button given by its icon and click. */
fun ActionButton(icon: Int, onButtonClicked: () -> Unit): ActionButton = ActionButton(icon = icon, onClick = onButtonClicked)

/** A toolbar text action (Save) that is shown enabled while [visible]. */
fun FeesInfoRow(label: CharSequence, visible: Boolean, onClickListener: () -> Unit): FeesInfoRow =
    FeesInfoRow(text = label.toString(), enabled = visible, onClick = onClickListener)
