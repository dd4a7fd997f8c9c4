/*
 * Looks up delivery fleets for the current booking. fetchFleets reads the booking status from the
 * current-booking source. fetchFleetInfo calls the remote service with the pickup and destination
 * data and the DELIVERY fleet type, and mapToFleetResult turns the reply into a Result. A missing
 * booking still reaches fetchFleetInfo and ends as an error.
 */
package fleets

import app.booking.domain.DomainBooking
import app.booking.domain.DomainFleetType
import app.core.invokeIfBothNonNull
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.offers.OfferNetworkDataSource
import app.remote.request.RemoteRequestService
import bookingstatus.BookingStatus2.NotPlacedBooking
import bookingstatus.BookingStatus2.PlacedBooking
import app.error.AppError
import java.util.Locale
import payment.hasPaymentReference
import payment.paymentReference
import result.Result

class DeliveryFleetFetcher(
    repository: FetchCurrentInMemoryBookingUseCaseImpl,
    service: OfferNetworkDataSource
) : FleetFetcher {

    /**
     * Keeps only the CurrentBookingSource view of the constructor argument.
     */
    private val repository: CurrentBookingSource = repository
    private val service: RemoteRequestService = service

    override suspend fun fetchFleets(): Result {
        return when (val status = repository.fetchCurrentBooking()) {
            is NotPlacedBooking -> {
                fetchFleetInfo(status.domainBooking)
            }
            is PlacedBooking -> {
                fetchFleetInfo(status.domainBooking)
            }
            else -> {
                // Any other status passes null, so both coordinates are null and the result is the
                // pickup-and-destination error.
                fetchFleetInfo(null)
            }
        }
    }

    suspend fun fetchFleetInfo(booking: DomainBooking?): Result {
        val pickupCoordinates = booking?.pickup?.coordinates
        val destinationCoordinates = booking?.destination?.coordinates
        // The lambda runs only with both coordinates; when invokeIfBothNonNull yields null, the
        // elvis returns an error.
        return invokeIfBothNonNull(pickupCoordinates, destinationCoordinates) { pu, dest ->
            val language = Locale.getDefault().language
            val puDispatchId = booking?.pickup?.dispatchAddressId
            val destDispatchId = booking?.destination?.dispatchAddressId
            val fleetType = DomainFleetType.DELIVERY
            // A reference is sent only if the method has one; a missing method or reference sends
            // null.
            val payment = booking?.paymentMethod?.let { method ->
                if (method.hasPaymentReference()) {
                    method.paymentReference()
                } else {
                    null
                }
            }
            val result =
                service.fetchFleets(fleetType, pu, dest, payment, puDispatchId, destDispatchId, language)
            mapToFleetResult(result)
        } ?: Result.Error(AppError("Pickup and Destination must both be set"))
    }

}
