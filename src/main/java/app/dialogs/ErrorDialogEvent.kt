package app.dialogs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Base for error dialogs. A subclass that overrides a property changes what readers of that
 * property get, but the argument passed up to DialogActionsBase stays at its default unless the
 * subclass also passes it explicitly.
 */
abstract class ErrorDialogEvent(
    @DrawableRes
    override val imageRes: Int? = null,
    @StringRes
    override val titleRes: Int? = null,
    override val titleString: String? = null,
    @StringRes
    override val messageRes: Int? = null,
    override val messageString: String? = null,
    @StringRes
    override val actionRes: Int? = null,
    @StringRes
    override val secondaryActionRes: Int? = null,
    override val onShownCallback: (() -> Unit)? = null,
    override val onUrlClick: ((String) -> Unit)? = null,
    override val onOptionalAction: (() -> Unit)? = null,
    override val onCancel: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
    override val positiveAction: (() -> Unit)? = null,
    override val cancelable: Boolean = true
): DialogActionsBase(onShownCallback, onUrlClick, onOptionalAction, onCancel, onDismiss)
