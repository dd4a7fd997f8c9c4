/*
 * Opens the phone dialer for a number from whatever context the provider currently gives, and
 * reports the outcome as a UiState. The dial intent starts only if something can handle it.
 * Otherwise the failure is logged, shown as a short toast and returned as an error.
 */
package app.navigation2

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.activitytracking.ActivityContextProvider
import app.core.canResolveIntent
import app.intent.PhoneLauncher
import app.result.UiState
import utils.ColorUtils
import fi.taksitampere.mobile.R
import logging.AppLog
import app.error.AppError

class PhoneDialerImpl(
    val activityProvider: ActivityContextProvider,
) : PhoneLauncher {

    override fun launch(phoneNumber: String): UiState {
        val context = activityProvider.currentContext

        // A number "123" becomes the URI tel:123. ACTION_DIAL shows the number in the dialer
        // without placing the call.
        val phoneDialIntent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))

        if (context.canResolveIntent(phoneDialIntent)) {
            if (context is Application) {
                // Starting an activity from a non-activity context needs a new task
                phoneDialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(phoneDialIntent)
            return UiState.UiIdle
        }

        val errorMessage = "Couldn't resolve the intent action: ${phoneDialIntent.action}"
        AppLog.error(tag = ColorUtils.logTag(this), message = errorMessage)
        Toast.makeText(context, R.string.generic_errorToast_callIntent, Toast.LENGTH_SHORT)
            .show()
        return UiState.UiError(AppError(message = errorMessage))
    }
}
