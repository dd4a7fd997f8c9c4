package app.di

import app.booking.ContentAction
import navigation.flow.NavigationLauncher

/**
 * Opens the sign-in screen after a sign-out: the plain route when isLogin, else the one that
 * clears the screens above it; the content action, when given, travels with it.
 */
class GoToLoginAdapter(
    private val launcher: NavigationLauncher,
) : (Boolean, ContentAction?) -> Unit {
    override fun invoke(isLogin: Boolean, contentAction: ContentAction?) {
        launcher.openFlow(isLogin, contentAction)
    }
}
