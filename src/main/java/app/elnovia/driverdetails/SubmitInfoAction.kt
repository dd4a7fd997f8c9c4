package app.elnovia.driverdetails

import app.payment.methods.PaymentMethod2

/**
 * Delegates the selected payment method to DriverDetailsViewModel.submitInfo.
 */
class SubmitInfoAction(private val viewModel: DriverDetailsViewModel) : (PaymentMethod2) -> Unit {
    override fun invoke(paymentMethod: PaymentMethod2) {
        // Only forwards; nothing is validated here.
        viewModel.submitInfo(paymentMethod)
    }
}
