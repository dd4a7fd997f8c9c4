/*
 * Forwards typed text to onInputUpdated; the second argument is ignored.
 */
package app.hilt.coupon

class InputUpdateReference(private val receiver: CouponListViewModelImpl) : (String, Any?) -> Unit {
    override fun invoke(p1: String, p2: Any?) {
        receiver.onInputUpdated(p1)
    }
}
