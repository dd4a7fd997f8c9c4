/*
 * Two-button dialog event with fixed title, message, action and cancel label resources; the caller
 * supplies positiveAction, which may be null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class LogoutConfirmationEvent(
    override val positiveAction: (() -> Unit)?
) : ErrorDialogEvent(
    titleRes = R.string.profile_screen_logout_dialog_title,
    messageRes = R.string.profile_screen_logout_dialog_text,
    actionRes = R.string.profile_screen_button_logout,
    secondaryActionRes = R.string.dialog_button_cancel
)
