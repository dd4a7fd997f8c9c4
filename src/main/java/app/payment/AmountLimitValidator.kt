/*
 * Checks payment amounts against maxima that are read once from integer resources when the
 * validator is built.
 */
package app.payment

import android.app.Application

import fi.taksitampere.mobile.R

class AmountLimitValidator(context: Application) {
    val percentageMaxAmount: Int = context.resources.getInteger(R.integer.percentage_max_amount)
    val currencyMaxAmount: Int = context.resources.getInteger(R.integer.currency_max_amount)

    /**
     * Both bounds are inclusive and null is rejected: with a maximum of 50, the amount 50.0
     * passes, while 50.01 and -0.5 fail.
     */
    fun isWithinCurrencyLimit(amount: Double?): Boolean {
        return amount != null && amount in 0.0..currencyMaxAmount.toDouble()
    }

    fun isWithinPercentageLimit(percentage: Int?): Boolean {
        return percentage != null && percentage in 0..percentageMaxAmount
    }
}
