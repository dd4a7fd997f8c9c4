/*
 * Base type for error dialog events, holding an optional image, a title and message (each as a
 * string resource id or a plain string), action labels and callbacks. Every property is nullable
 * and defaults to null, so subclasses set only what they need.
 */
package app.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Only the shown, URL-click, optional-action, cancel and dismiss callbacks go to
 * DialogActionsBase; positiveAction and cancelable (default true) stay on this class.
 */
abstract class ErrorDialogEvent(
    @DrawableRes
    open val imageRes: Int? = null,
    @StringRes
    open val titleRes: Int? = null,
    open val titleString: String? = null,
    @StringRes
    open val messageRes: Int? = null,
    open val messageString: String? = null,
    @StringRes
    open val actionRes: Int? = null,
    @StringRes
    open val secondaryActionRes: Int? = null,
    open val onShownCallback: (() -> Unit)? = null,
    open val onUrlClick: ((String) -> Unit)? = null,
    open val onOptionalAction: (() -> Unit)? = null,
    open val onCancel: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    open val positiveAction: (() -> Unit)? = null,
    open val cancelable: Boolean = true
): DialogActionsBase(onShownCallback, onUrlClick, onOptionalAction, onCancel, onDismiss)
