package bx

import app.booking.mapper.toDomainBooking
import com.belronex.core.data.model.pairing.PairingIntentResponse
import pairing.DomainPairingIntent

/**
 * Maps a pairing intent; one without an id (or no response at all) gives null.
 */
object PairingIntentMapper {
    fun toDomainPairingIntent(pairingIntentResponse: PairingIntentResponse?): DomainPairingIntent? =
        pairingIntentResponse?.id?.let { id ->
            DomainPairingIntent(id = id, booking = pairingIntentResponse.booking?.toDomainBooking())
        }
}
