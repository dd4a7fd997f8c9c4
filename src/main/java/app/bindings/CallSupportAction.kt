/*
 * Callback that starts a support call through the ride coordinator and hands back the resulting
 * EmptyResult.
 */
package app.bindings

import app.intent.RideView
import app.navigation2.ElnoViaCoordinatorImpl
import com.belronex.core.result.EmptyResult

internal class CallSupportAction(
    private val receiver: ElnoViaCoordinatorImpl,
) : () -> EmptyResult {
    override fun invoke(): EmptyResult {
        // Requires the coordinator to implement RideView; otherwise this cast throws
        // ClassCastException.
        val view = receiver as RideView
        return view.callSupport()
    }
}
