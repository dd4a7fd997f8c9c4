package com.belronex.core.data.model.booking.network

/**
 * A rating given to a booking or to its driver.
 */
data class BookingRating(
    val entityType: BookingEntityType? = null,
    val rate: Int? = null,
    val comment: String? = null,
)

/**
 * What a rating is about.
 */
@Suppress("EnumEntryName")
enum class BookingEntityType {
    booking,
    driver,
}
