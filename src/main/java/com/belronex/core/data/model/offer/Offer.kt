package com.belronex.core.data.model.offer

import com.google.gson.annotations.SerializedName

/**
 * One vehicle offer of a fleet, as the backend sends it with a booking or an offer list.
 */
data class Offer(
    val id: String? = null,
    val name: String? = null,
    val fleetId: String? = null,
    val properties: OfferProperties? = null,
    val eta: OfferEta? = null,
    @SerializedName("bookingFeeApplied")
    val isBookingFeeApplied: Boolean? = null,
    /** The category of the fleet making the offer (offer lists only). */
    val fleetType: FleetType? = null,
)

/**
 * The vehicle and company details of an offer.
 */
data class OfferProperties(
    val seats: Int? = null,
    val vehicleType: String? = null,
    val vehicleAlias: String? = null,
    val companyName: String? = null,
    val iconUrl: String? = null,
)

/**
 * The time the offered vehicle needs to reach the pickup, in minutes.
 */
data class OfferEta(
    val duration: Int? = null,
)
