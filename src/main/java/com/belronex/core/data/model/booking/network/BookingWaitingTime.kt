package com.belronex.core.data.model.booking.network

import com.google.gson.annotations.SerializedName

/**
 * How long the backend expects the passenger to wait for a driver: a short or long wait and its
 * length in minutes.
 */
data class BookingWaitingTime(
    val type: BookingWaitingType? = null,
    val value: Int? = null,
)

/**
 * The kind of wait; the wire names are the Kotlin keywords-adjacent "short" and "long".
 */
@Suppress("EnumEntryName")
enum class BookingWaitingType {
    @SerializedName("short")
    short_,

    @SerializedName("long")
    long_,
}
