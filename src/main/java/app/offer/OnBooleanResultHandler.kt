/*
 * Ignores the Boolean it receives and always refreshes the promo row.
 */
package app.offer

class OnBooleanResultHandler(
    private val viewModel: OfferViewModelImpl,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        viewModel.updatePromoRow()
    }
}
