package com.belronex.core.data.model.pairing

import com.belronex.core.data.model.booking.network.Booking

/**
 * A pairing intent: its id and, once the code is validated, the booking it paired.
 */
data class PairingIntentResponse(
    val id: String? = null,
    val booking: Booking? = null,
)
