/*
 * Looks up standard fleets for the current booking and prices the answer. fetchFleets reads the
 * booking status and rejects the no-booking case. It sends pickup, destination, dispatch ids,
 * payment reference and device language to the remote service with the STANDARD type. A successful
 * reply also goes to the fare repository before mapToFleetResult converts it, and one
 * offer-service code becomes Done.
 */
package fleets

import app.booking.domain.DomainBooking
import app.booking.domain.DomainFleetType
import app.core.invokeIfBothNonNull
import app.currentbooking.CurrentBookingSource
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.fare.source.FareRepository
import app.offers.OfferNetworkDataSource
import app.remote.request.RemoteRequestService
import bookingstatus.BookingStatus2.NoBooking
import bookingstatus.BookingStatus2.NotPlacedBooking
import bookingstatus.BookingStatus2.PlacedBooking
import app.error.AppError
import java.util.Locale
import payment.hasPaymentReference
import payment.paymentReference
import result.Result

class StandardFleetFetcher(
    repository: FetchCurrentInMemoryBookingUseCaseImpl,
    private val bookingRepository: FareRepository,
    service: OfferNetworkDataSource,
) : FleetFetcher {

    private val repository: CurrentBookingSource = repository
    private val service: RemoteRequestService = service

    override suspend fun fetchFleets(): Result {
        // A NoBooking status returns an error before any network call; the other two statuses go
        // to computeResultFromBooking.
        return when (val status = repository.fetchCurrentBooking()) {
            is NotPlacedBooking ->
                computeResultFromBooking(status.domainBooking)
            is PlacedBooking -> computeResultFromBooking(status.domainBooking)
            is NoBooking -> Result.Error(AppError("Failed to get current booking"))
        }
    }

    suspend fun computeResultFromBooking(booking: DomainBooking): Result {
        val language = Locale.getDefault().language
        val pickupCoordinates = booking.pickup?.coordinates
        val destinationCoordinates = booking.destination?.coordinates
        // If either coordinate is missing, the elvis below returns the pickup-and-destination
        // error without calling the service.
        return invokeIfBothNonNull(pickupCoordinates, destinationCoordinates) { pu, dest ->
            val puDispatchId = booking.pickup?.dispatchAddressId
            val destDispatchId = booking.destination?.dispatchAddressId
            val fleetType = DomainFleetType.STANDARD
            val payment = booking.paymentMethod?.let { method ->
                if (method.hasPaymentReference()) {
                    method.paymentReference()
                } else {
                    null
                }
            }
            val result =
                service.fetchFleets(fleetType, pu, dest, payment, puDispatchId, destDispatchId, language)
            // Only successful replies reach getFare; its return value is ignored, and the mapped
            // result is returned either way.
            if (result is app.result.Result.ResultSuccess) {
                bookingRepository.getFare(result.data)
            }
            mapToFleetResult(result)
        } ?: Result.Error(AppError("Pickup and Destination must both be set"))

    }

}
