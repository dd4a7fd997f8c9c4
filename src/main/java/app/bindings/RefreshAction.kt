/*
 * Calls refreshBanners on the pickup view model; the Continuation argument is ignored and Unit is
 * returned.
 */
package app.bindings

import app.pickup.PickupViewModel
import kotlin.coroutines.Continuation

internal class RefreshAction(
    private val receiver: PickupViewModel,
) : Function1<Continuation<*>, Unit> {
    override fun invoke(continuation: Continuation<*>) {
        receiver.refreshBanners()
    }
}
