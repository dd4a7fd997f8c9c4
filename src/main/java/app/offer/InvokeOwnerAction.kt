package app.offer

/**
 * Invoke wrapper for [OfferController.confirm].
 */
class InvokeOwnerAction(private val owner: OfferController) :
    () -> Unit {
    /**
     * Forwards straight to the owner's confirm.
     */
    override fun invoke() {
        owner.confirm()
    }
}
