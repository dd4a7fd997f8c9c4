/*
 * Callback that asks the coupons flow host to dismiss the coupons screen.
 */
package app.bindings

import coupons.CouponsFlowHostImpl

public class DismissCouponsAction(
    private val receiver: CouponsFlowHostImpl,
) : () -> Unit {
    override fun invoke(): Unit = receiver.dismissCoupons()
}
