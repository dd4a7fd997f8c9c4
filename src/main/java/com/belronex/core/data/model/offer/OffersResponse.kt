package com.belronex.core.data.model.offer

/**
 * The backend's answer to an offers-with-ETA request: every fleet's vehicle offers.
 */
data class OffersResponse(
    val offers: List<Offer>? = null,
)
