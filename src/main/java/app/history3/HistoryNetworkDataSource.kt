/*
 * Maps a remote booking-history service onto the app's booking domain: one call loads a single
 * booking in detail, the other loads one page of bookings. Both send the request through the
 * shared NetworkClient's safeExecute and branch on the NetworkResult it returns. A successful body
 * is mapped field by field into DomainBooking. An HTTP error becomes an AppError built from the
 * error body, and any other outcome becomes a generic error. The paged call also reads the "link"
 * response header to decide whether the list has ended.
 */
package app.history3

import amount.AmountModel
import app.booking.domain.BookingTrip
import app.booking.domain.DomainBooking
import app.booking.domain.DomainScheduleType
import app.booking.domain.DomainVehicle
import app.booking.domain.DomainWaitingType
import app.booking.mapper.MonetaryAmountMapper
import app.booking.mapper.extractRating
import app.booking.mapper.toDomainAddress
import app.booking.mapper.toDomainAddresses
import app.booking.mapper.toDomainBookingState
import app.booking.mapper.toDomainPricing
import app.booking.mapper.toDomainVehicle
import app.booking.mapper.toPaymentMethod
import app.booking.mapper.toWaitingType
import app.booking.BookingsResult
import app.core.NetworkClient
import app.core.NetworkResult
import app.core.toZonedDateTime
import app.dates.parseDate
import app.error.AppError
import app.di.toAppError
import app.pagination.headerToPageLinks
import app.payment.methods.toBookingPaymentMethod
import app.payment.methods.PaymentMetadata
import app.result.Result
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingScheduleType
import search.SearchApi

/**
 * Implements SearchApi, so callers see domain results and errors and never the network types; it
 * keeps no state besides the injected client.
 */
class HistoryNetworkDataSource(
    private val client: NetworkClient<HistoryApi>,
) : SearchApi {

    /**
     * Returns ResultSuccess holding the mapped booking, or ResultError for a null body, an HTTP
     * error or any other network outcome.
     */
    override suspend fun searchQuery(query: String, token: String): Result<DomainBooking> {
        return when (val response = client.safeExecute{ client.service.getHistoryDetails(query, token) } ) {
            is NetworkResult.Success -> {
                val body = response.body
                if (body != null) {
                    // The body is known to be non-null here, so every field of the detail response
                    // is mapped into one DomainBooking.
                    val networkBooking = body.let { data ->
                        val id = data.bookingId
                        val dispatchId = data.dispatchId
                        // The creation time is converted with the booking's own timezone field,
                        // while the pickup time is converted with a null zone argument, so the two
                        // can end up in different zones.
                        val createdAt = parseDate(data.createdAt, null)?.toZonedDateTime(data.timezone)
                        val pickUpTime = parseDate(data.pickupTime, null)?.toZonedDateTime(null)
                        // The state mapper also gets whether a vehicle is attached, so the same
                        // raw status can map to a different domain state depending on the vehicle.
                        val status = toDomainBookingState(data.status, data.vehicle != null)
                        val origin = toDomainAddress(data.origin)
                        val destination = toDomainAddress(data.destination)
                        val waypoints = toDomainAddresses(data.waypoints)
                        // A driver trip is built only when the response has a driver, and it
                        // carries just the reference and first name.
                        val driver = data.driver?.let { driver ->
                            BookingTrip(
                                reference = driver.ref,
                                name = driver.firstName
                            )
                        }
                        // The vehicle's registration field is stored as the domain licence.
                        val vehicle = data.vehicle?.let { vehicle ->
                            DomainVehicle(
                                id = vehicle.id,
                                make = vehicle.make,
                                model = vehicle.model,
                                year = vehicle.year,
                                color = vehicle.color,
                                plate = vehicle.plate,
                                licence = vehicle.registration,
                                reference = vehicle.ref
                            )
                        }
                        // These locals are plain nulls, typed Nothing?. Of them, only waitingType,
                        // waitingDuration, bookingNote and fareEstimate are passed to
                        // DomainBooking, so the detail result leaves those fields empty.
                        val estimatedPickupTime = null
                        val estimatedDropOffTime = null
                        val pricing = toDomainPricing(data.pricing)
                        val paymentMethod = toPaymentMethod(data.payment)
                        // The payment method type is mapped only when both the payment and its
                        // type are present; otherwise it stays null.
                        val bookingPaymentMethod =
                            data.payment?.paymentMethodType?.let { paymentMethodType ->
                                toBookingPaymentMethod(paymentMethodType)
                            }
                        val paymentMetadata = data.payment?.let { payment ->
                            // No metadata for these payment types, nor when neither amount nor descriptor is set
                            when (payment.type) {
                                // A null payment type also counts as no metadata. For example, an
                                // OFFLINE payment with a pre-authorisation amount still gives
                                // null.
                                null, BookingPaymentType.OFFLINE_INAPP, BookingPaymentType.POAC, BookingPaymentType.OFFLINE -> null
                                else -> {
                                    // Either value alone is enough. A card-style type with only a
                                    // descriptor gives metadata whose preAuthAmount is null.
                                    if (payment.preAuthorizationAmount != null || payment.bankStatementDescriptor != null) {
                                        PaymentMetadata(
                                            preAuthAmount = payment.preAuthorizationAmount,
                                            bankStatementDescriptor = payment.bankStatementDescriptor
                                        )
                                    } else {
                                        null
                                    }
                                }
                            }
                        }
                        // A tip is wrapped in AmountModel only when the mapper returns a value; a
                        // missing pricing or tip leaves it null.
                        val tip = MonetaryAmountMapper.toDomainMonetaryAmount(data.pricing?.tip)
                            ?.let { AmountModel(it) }
                        val waitingType = null
                        val waitingDuration = null
                        val eta = null
                        val rated = extractRating(data.ratings)
                        val shareLink = null
                        val paymentProvider = null
                        val bookingNote = null
                        val fareEstimate = null
                        // Both authorisation values come from the payment, so both are null when
                        // the response has no payment.
                        val requiresAuthorisation = data.payment?.requiresPaymentAuthorization
                        val authorisationSecret = data.payment?.clientPaymentSecret
                        val bookingExpiryInSeconds = null
                        DomainBooking(
                            bookingId = id,
                            dispatchId = dispatchId,
                            createdDate = createdAt,
                            pickupDate = pickUpTime,
                            status = status,
                            pickup = origin,
                            destination = destination,
                            vias = waypoints,
                            driver = driver,
                            vehicle = vehicle,
                            pricing = pricing,
                            paymentMethod = paymentMethod,
                            paymentMethodTypeV2 = bookingPaymentMethod,
                            paymentMetadata = paymentMetadata,
                            tip = tip,
                            waitingType = waitingType,
                            waitingTime = waitingDuration,
                            rating = rated,
                            notes = bookingNote,
                            fare = fareEstimate,
                            requiresPaymentAuthorization = requiresAuthorisation,
                            clientPaymentSecret = authorisationSecret,
                        )
                    }
                    Result.ResultSuccess(networkBooking)
                } else {
                    // Handle unexpected null body
                    Result.ResultError(AppError("network response error - invalid null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                // The HTTP error body is turned into an AppError, so the server's error detail
                // reaches the caller.
                Result.ResultError(response.errorBody.toAppError())
            }
            else -> {
                // Every other NetworkResult variant falls into this generic error, whatever its
                // cause.
                Result.ResultError(AppError("network error"))
            }
        }
    }

    /**
     * Loads one page of history, sorted newest first, and returns BookingsResult.Success with the
     * mapped list and an end-of-list flag, or BookingsResult.Error.
     */
    override suspend fun searchPaged(
        page: Int,
        statuses: List<String>,
        limit: Int,
        dateFrom: String?,
        dateTo: String?,
        language: String?
    ): BookingsResult {
        return when (val response = client.safeExecute {
            client.service.getHistory(page, statuses, limit, SORT_NEWEST_FIRST, dateFrom, language.orEmpty())
        }) {
            is NetworkResult.Success -> {
                val list = response.body
                if (list != null) {
                    // Records whose id is null or blank are dropped before mapping, so the
                    // returned list can be shorter than the page the server sent.
                    val domainList = list
                        .filter { data -> !data.id.isNullOrBlank() }
                        .map { data ->
                            val id = data.bookingId
                            val createdAt = parseDate(data.createdAt, null)?.toZonedDateTime(data.timezone)
                            val pickUpTime = parseDate(data.pickupTime, null)?.toZonedDateTime(null)
                            val stateHasVehicle: Boolean = data.vehicle != null
                            val status = toDomainBookingState(data.status, stateHasVehicle)
                            val origin = toDomainAddress(data. origin)
                            val destination = toDomainAddress(data.destination)
                            val vehicle: DomainVehicle? = toDomainVehicle(data.vehicle)
                            val pricing = toDomainPricing(data.pricing)
                            // The list reads paymentMethodTypeV2 from the payment, while the
                            // detail call reads paymentMethodType.
                            val paymentMethod =
                                toBookingPaymentMethod(data.payment?.paymentMethodTypeV2)
                            // Type and value come from the same waitingTime object, so both are
                            // null when it is missing.
                            val waitingType: DomainWaitingType? = toWaitingType(data.waitingTime?.type)
                            val waitingFee: Int? = data.waitingTime?.value
                            val rated = extractRating(data.ratings)
                            val waypoints = toDomainAddresses(data.waypoints)
                            // Only ASAP and PREBOOKING map to a schedule type; every other value
                            // gives null.
                            val scheduleType = when (data.scheduleType) {
                                BookingScheduleType.ASAP -> DomainScheduleType.ASAP
                                BookingScheduleType.PREBOOKING -> DomainScheduleType.PREBOOKING
                                else -> null
                            }

                            // List items leave the dispatch id, driver, legacy payment method,
                            // metadata, tip, notes, fare and client secret null, so they hold less
                            // than a detail booking.
                            DomainBooking(
                                bookingId = id,
                                dispatchId = null,
                                createdDate = createdAt,
                                pickupDate = pickUpTime,
                                status = status,
                                pickup = origin,
                                destination = destination,
                                vias = waypoints,
                                driver = null,
                                vehicle = vehicle,
                                pricing = pricing,
                                paymentMethod = null,
                                paymentMethodTypeV2 = paymentMethod,
                                paymentMetadata = null,
                                tip = null,
                                waitingType = waitingType,
                                waitingTime = waitingFee,
                                rating = rated,
                                notes = null,
                                fare = null,
                                requiresPaymentAuthorization = data.requiresPaymentAuthorization,
                                clientPaymentSecret = null,
                                scheduleType = scheduleType,
                            )
                        }
                    // True when the "link" header announces a next page
                    val pagination = response
                        .headers
                        ?.get("link")
                        .headerToPageLinks()
                        .any { pageLink -> pageLink.rel == "next" }

                    // The second argument is the negation of the next-link check. A header with
                    // rel "next" gives false; a header without one gives true.
                    BookingsResult.Success(domainList, !pagination)
                } else {
                    // Handle unexpected null body
                    BookingsResult.Error(AppError("network error - unexpected null response body"))
                }
            }
            is NetworkResult.HttpError -> {
                // As in the detail call, the HTTP error body is mapped to an AppError.
                BookingsResult.Error(response.errorBody.toAppError())
            }
            else -> {
                // Any other outcome gives a generic error with no details from the response.
                BookingsResult.Error(AppError("network error"))
            }
        }
    }

    /**
     * Holds the sort value sent with every history page request.
     */
    private companion object {
        /** The history's order: the newest ride first. */
        const val SORT_NEWEST_FIRST = "-createdAt"
    }
}
