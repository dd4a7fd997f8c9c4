/*
 * Payment-method callback that accepts a method and ignores it.
 */
package app.elnovia.driverdetails

import app.payment.methods.PaymentMethod2

object IgnoreResultLambda : (PaymentMethod2) -> Unit {
    override infix fun invoke(x: PaymentMethod2) {}
}
