/*
 * Callback that returns to the user profile by treating the names host as a NamesNavigator.
 */
package app.bindings

import profile.NamesHost
import profile.NamesNavigator

public class GoBackToUserProfileAction(
    private val receiver: NamesHost,
) : () -> Unit {
    override fun invoke() {
        // The host must also implement NamesNavigator, or this cast throws ClassCastException.
        val navigator = receiver as NamesNavigator
        navigator.goBackToUserProfile()
    }
}
