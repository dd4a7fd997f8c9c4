package com.belronex.core.data.model.monetary

/**
 * What a monetary value on the wire is measured in: an amount of currency or a percentage.
 */
@Suppress("EnumEntryName")
enum class MonetaryAmountBase {
    currency,
    percentage,
}
