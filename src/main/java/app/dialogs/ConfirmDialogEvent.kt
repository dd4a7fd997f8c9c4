/*
 * Abstract base for confirm dialogs: subclasses pass resource IDs and override the open callbacks,
 * which default to null.
 */
package app.dialogs

abstract class ConfirmDialogEvent(
    val titleResId: Int? = null,
    val positiveButtonResId: Int? = null,
    val negativeButtonResId: Int? = null,
    val checkboxTextResId: Int? = null,
) : DialogActionsBase() {
    /**
     * These four are not open and are always null, in every subclass.
     */
    val iconResId: Int? = null
    val titleIconResId: Int? = null
    val titleText: String? = null
    val messageText: String? = null

    override val onShown: OnShownAction = null
    override val onTextChanged: OnTextChangedAction = null
    override val onDismiss: OnDismissAction = null
    open val onPositiveAction: OnPositiveActionConfirmDialog = null
    open val onNegativeAction: OnOptionalAction = null
    open val onCancel: OnCancelAction = null
}
