/*
 * Callback that asks the ride coordinator, viewed as a RideView, to call the driver using the
 * given string, and returns the EmptyResult from that call.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import com.belronex.core.result.EmptyResult

internal class CallDriverAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : (String) -> EmptyResult {
    /**
     * The coordinator must implement RideView, or the cast throws ClassCastException; the result
     * is passed back unchanged.
     */
    override fun invoke(it: String): EmptyResult = (receiver as RideView).callDriver(it)
}
