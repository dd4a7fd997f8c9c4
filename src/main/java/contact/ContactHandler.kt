/*
 * Implements the contact actions by delegating each call. Both URL methods go to the same URL
 * navigator, email goes to the email launcher, and dismissal finishes whichever activity the host
 * currently reports.
 */
package contact

import app.activitytracking.ActivityContextProvider
import app.email2.DomainEmail
import app.intent.EmailLauncher
import app.intent.EmailLauncherImpl
import app.intent.UrlNavigator
import app.intent.UrlNavigatorHost

internal class ContactHandler(
    private val activityHost: ActivityContextProvider,
    urlOpener: UrlNavigatorHost,
    emailLauncher: EmailLauncherImpl
) : ContactActions {
    /**
     * Stored as the narrower interface, so this class uses only open on it.
     */
    private val urlOpener: UrlNavigator = urlOpener
    private val emailLauncher: EmailLauncher = emailLauncher

    override fun openUrl(url: String) {
        urlOpener.open(url)
    }

    override fun sendEmail(email: DomainEmail) {
        emailLauncher.launch(email)
    }

    override fun openWebsite(url: String) {
        urlOpener.open(url)
    }

    override fun dismiss() {
        // If no activity is current, this does nothing.
        activityHost.currentActivity?.finish()
    }
}
