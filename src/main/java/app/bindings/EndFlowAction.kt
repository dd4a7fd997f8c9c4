/*
 * A no-argument function that ends the pairing coordinator's flow by calling end().
 */
package app.bindings

import app.navigation2.PairingCoordinatorImpl

internal class EndFlowAction(
    private val receiver: PairingCoordinatorImpl,
) : Function0<Unit> {
    override operator fun invoke(): Unit = receiver.end()
}
