/*
 * Opens an email composer prefilled with a DomainEmail's recipients, subject and body, using the
 * provider's current context. A mailto: SENDTO intent limits handlers to email apps. The launch
 * returns UiIdle only when some activity resolves it; otherwise it logs a warning and returns
 * UiError.
 */
package app.intent

import android.app.Application
import android.content.Intent
import android.net.Uri
import app.activitytracking.ActivityContextProvider
import app.core.canResolveIntent
import app.email2.DomainEmail
import app.result.UiState
import app.error.AppError
import extensions.logTag
import logging.AppLog

internal class EmailLauncherImpl(
    private val contextProvider: ActivityContextProvider,
) : EmailLauncher {
    override fun launch(email: DomainEmail): UiState {
        val context = contextProvider.currentContext
        // Recipients go in as a String array, as EXTRA_EMAIL expects, and a null list leaves the
        // extra null.
        val intent =
            Intent(Intent.ACTION_SENDTO)
                .setData(Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, email.to?.toTypedArray())
                .putExtra(Intent.EXTRA_SUBJECT, email.subject)
                .putExtra(Intent.EXTRA_TEXT, email.body)
        return if (context.canResolveIntent(intent)) {
            // Intent.FLAG_ACTIVITY_NEW_TASK is added when we try to start an activity from application context.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            UiState.UiIdle
        } else {
            val message = "Couldn't resolve the intent action: ${intent.action}"
            AppLog.warn(tag = logTag(), message = message)
            UiState.UiError(AppError(message))
        }
    }
}
