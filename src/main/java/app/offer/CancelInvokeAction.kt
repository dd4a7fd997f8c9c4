/*
 * No-argument callback that forwards to the owner's cancel method.
 */
package app.offer

class CancelInvokeAction(
    private val owner: OfferController
) : () -> Unit {
    override fun invoke() {
        owner.cancel()
    }
}
