/*
 * A function value that closes the ActivityFlowHandler's flow when invoked.
 */
package app.booking.navigation

import navigation.flow.ActivityFlowHandler

class OnDismissLoginFunction(private val receiver: ActivityFlowHandler) : () -> Unit {
    override fun invoke() {
        receiver.closeFlow()
    }
}
