/*
 * Error dialog whose message text is built once, at construction, by inserting appName into a
 * string resource.
 */
package app.dialogs

import android.app.Application
import fi.taksitampere.mobile.R

data class CashNotAllowError(
    val context: Application,
    val appName: String
) : ErrorDialogEvent(
    titleRes = R.string.error_loginSignUp_challenge_expired_title,
    messageString = String.format(context.getString(R.string.card_only_error_message), appName),
)
