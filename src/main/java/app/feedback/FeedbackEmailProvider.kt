/*
 * Supplies the feedback email settings: recipients, subject and body are read from app string
 * resources and filled in with build and device details. The email is rebuilt on every read of
 * settings, and nothing is cached.
 */
package app.feedback

import android.app.Application
import app.email2.DomainEmail
import config.BuildInfo
import device.DeviceInfo
import fi.taksitampere.mobile.R
import settings.SettingsProvider
import util.toRecipients

class FeedbackEmailProvider(
    private val context: Application,
    private val buildInfo: BuildInfo,
    private val supportInfo: DeviceInfo
) : SettingsProvider {
    override val settings: DomainEmail
        get() {
            val email = context.getString(R.string.give_feedback_email).toRecipients()
            val subject = context.getString(R.string.give_app_feedback_email_title,
                    context.getString(R.string.app_name))
            // Format arguments are positional: flavor, then formatted version and build, device
            // model and OS version. Reordering them would misplace values in the body text.
            val body = context.getString(
                    R.string.give_feedback_email_body,
                    buildInfo.appFlavor(),
                    context.getString(R.string.version_build_number_Format,
                            buildInfo.versionName(),
                            buildInfo.versionCode()),
                    supportInfo.getModel(),
                    supportInfo.getOsVersion()
            )
            return DomainEmail(to = email, subject = subject, body = body)
        }
}
