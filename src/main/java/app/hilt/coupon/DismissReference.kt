/*
 * A function object that asks the coupon list view model to dismiss.
 */
package app.hilt.coupon

class DismissReference(private val receiver: CouponListViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
