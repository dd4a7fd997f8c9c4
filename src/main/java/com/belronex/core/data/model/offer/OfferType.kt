package com.belronex.core.data.model.offer

/**
 * The kind of offers asked for, as the path segment of v4/offersEta/{offerType}.
 */
@Suppress("EnumEntryName")
enum class OfferType {
    standard,
    delivery,
}
