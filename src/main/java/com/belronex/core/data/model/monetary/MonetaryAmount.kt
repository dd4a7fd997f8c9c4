package com.belronex.core.data.model.monetary

/**
 * A monetary value as the backend sends it: value in the unit its base names, and amount, the
 * value in currency where the backend knows it.
 */
data class MonetaryAmount(
    val value: Double? = null,
    val base: MonetaryAmountBase? = null,
    val amount: Double? = null,
)
