/*
 * Builds display text for a payment method from a base description taken from the current activity
 * context. Personal and business accounts get their account-type label in front. A missing base
 * description yields null.
 */
package paymentmethod2

import app.activitytracking.ActivityContextProvider
import app.payment.methods.PaymentMethod2
import fi.taksitampere.mobile.R
import payment.getDescription
import payment.isBusinessAccount
import payment.isPersonalAccount

class PaymentMethodFormatterImpl(
    private val contextProvider: ActivityContextProvider
) : PaymentMethodFormatter {

    override fun formatPaymentMethod(
        method: PaymentMethod2,
        includeHolderNameAndIban: Boolean
    ): String? {
        // Returns null at once when getDescription gives nothing, and the flag is passed on to it
        // unchanged.
        val baseDescription =
            method.getDescription(contextProvider.currentContext, includeHolderNameAndIban)
                ?: return null

        // Personal is tested first, so a method matching both checks gets the personal label.
        return when {
            // The label and the base description fill detailed_payment_method_format in that
            // order.
            method.isPersonalAccount() ->
                contextProvider.currentContext.getString(
                    R.string.detailed_payment_method_format,
                    contextProvider.currentContext.getString(R.string.account_type_personal),
                    baseDescription
                )

            // Uses the same format with the business label, and any other method falls through to
            // the bare description.
            method.isBusinessAccount() ->
                contextProvider.currentContext.getString(
                    R.string.detailed_payment_method_format,
                    contextProvider.currentContext.getString(R.string.account_type_business),
                    baseDescription
                )

            else -> baseDescription
        }
    }
}
