package app.booking.mapper

import app.booking.DomainEta
import app.booking.domain.ActiveSession
import app.booking.domain.BookingTrip
import app.booking.domain.DomainBooking
import app.booking.domain.DomainBookingCreateRequest
import app.booking.domain.DomainBookingState
import app.booking.domain.DomainCurrentActiveBooking
import app.booking.domain.DomainPassengerWaitingConfig
import app.booking.domain.DomainRating
import app.booking.domain.DomainScheduleType
import app.booking.domain.DomainScreenCode
import app.booking.domain.DomainVehicle
import app.booking.domain.DomainWaitingType
import app.booking.result.BookingOutcome
import app.payment.methods.AccountType
import app.payment.methods.DomainApplePay
import app.payment.methods.DomainBusinessSolutionPayment
import app.payment.methods.DomainCash
import app.payment.methods.DomainGooglePay
import app.payment.methods.PaymentMethod
import app.payment.methods.toBookingPaymentMethod
import app.core.letBothNonNull
import app.core.toDate
import app.core.toZonedDateTime
import coupons.toCouponRequests
import coupons.toDomainCoupons
import dates.JourneyScope
import com.belronex.core.data.model.booking.network.Booking
import com.belronex.core.data.model.booking.network.BookingDriver
import com.belronex.core.data.model.booking.network.BookingEntityType
import com.belronex.core.data.model.booking.network.BookingFlightInfo
import com.belronex.core.data.model.booking.network.BookingLocation
import com.belronex.core.data.model.booking.network.BookingPayment
import com.belronex.core.data.model.booking.network.BookingPaymentType
import com.belronex.core.data.model.booking.network.BookingPricing
import com.belronex.core.data.model.booking.network.BookingPricingDiscountType
import com.belronex.core.data.model.booking.network.BookingProperties
import com.belronex.core.data.model.booking.network.BookingRating
import com.belronex.core.data.model.booking.network.BookingRequestPayment
import com.belronex.core.data.model.booking.network.BookingScheduleType
import com.belronex.core.data.model.booking.network.BookingStatus
import com.belronex.core.data.model.booking.network.BookingVehicle
import com.belronex.core.data.model.booking.network.BookingWaitingType
import com.belronex.core.data.model.booking.network.ConfirmBookingResponse
import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody
import com.belronex.core.data.model.booking.network.PaymentMethodTypeV2
import com.belronex.core.data.model.booking.network.ScreenCode
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.monetary.DomainPricingDiscount
import com.belronex.core.domain.model.payment.DomainCard
import discount.DiscountType
import app.error.AppError
import flight.FlightInfo
import location.Coordinates
import money.AmountModel

/**
 * Has no fields; each function depends only on its arguments and the helpers it calls, such as
 * OfferMapper and JourneyScope.
 */
object BookingMapper {
    /**
     * Returns null for a null location, and also for a location with neither a full coordinate
     * pair nor a non-empty address text, so callers can treat null as no address. For example,
     * latitude 51.5 with longitude null and address "" gives null, while the same with address
     * "Main St" gives an address without coordinates.
     */
    fun toDomainAddress(location: BookingLocation?): DomainAddress? =
        location?.run {
            // A local var because it is assigned from inside the lambda; it stays null unless
            // letBothNonNull runs the block.
            var coordinates: Coordinates? = null
            letBothNonNull(latitude, longitude) { latitude, longitude ->
                coordinates = Coordinates(
                    latitude,
                    longitude,
                )
            }
            // Either part is enough, so a location with coordinates but a null address still maps
            // and keeps a null description.
            if (coordinates != null || address.isNullOrEmpty().not()) {
                DomainAddress(
                    coordinates = coordinates,
                    description = address,
                    types = locationTypes,
                    dispatchAddressId = dispatchAddressId,
                )
            } else {
                null
            }
        }

    fun toBookingLocation(address: DomainAddress?, addedByUser: Boolean): BookingLocation? =
        address?.run {
            BookingLocation(
                latitude = coordinates?.latitude,
                longitude = coordinates?.longitude,
                address = description,
                locationTypes = types,
                userAdded = addedByUser,
                dispatchAddressId = dispatchAddressId,
            )
        }

    fun toDomainAddresses(locations: List<BookingLocation>?): ArrayList<DomainAddress>? =
        locations?.run {
            val addresses = arrayListOf<DomainAddress>()
            forEach { location ->
                toDomainAddress(location)?.let {
                    addresses.add(it)
                }
            }
            // A non-local return from the inline run block, which hands the filled list back as
            // the function's result.
            return addresses
        }

    /**
     * Maps each domain address with userAdded set to false. The elements are non-null, so
     * toBookingLocation returns a location for each one, and the output keeps the input's length
     * and order.
     */
    fun toBookingLocations(addresses: List<DomainAddress>?): ArrayList<BookingLocation>? =
        addresses?.run {
            val locations = arrayListOf<BookingLocation>()
            map { address ->
                toBookingLocation(address, false)?.let { locations.add(it) }
            }
            return locations
        }

    /**
     * Builds the full domain view of a fetched booking, and any nullable part missing from the
     * response leaves the matching domain field null. The etag becomes a version only when it
     * parses as an integer: "7" gives 7, and a quoted or non-numeric tag gives null.
     */
    fun toDomainBooking(booking: Booking) = DomainBooking(
        version = booking.etag?.toIntOrNull(),
        bookingId = booking.id,
        dispatchId = booking.dispatchId,
        offer = OfferMapper.toDomainOffer(booking.offer),
        createdDate = JourneyScope.parseDate(booking.createdAt, booking.timezone)?.let {
            // Creation time is parsed and converted with the booking's timezone, whereas pickup
            // time below passes null for both steps.
            it.toZonedDateTime(
                booking.timezone,
            )
        },
        pickupDate = JourneyScope.parseDate(booking.pickupTime, null)?.let {
            it.toZonedDateTime(null)
        },
        status = booking.status.let {
            // The presence of a driver object counts as an assigned vehicle, and the vehicle field
            // is not consulted. This flag only changes the result for ENROUTE.
            val hasAssignedVehicle = booking.driver != null
            toDomainBookingState(it, hasAssignedVehicle)
        },
        pickup = toDomainAddress(booking.origin),
        destination = toDomainAddress(booking.destination),
        vias = toDomainAddresses(booking.waypoints),
        driver = toDomainDriver(booking.driver, booking.vehicle),
        vehicle = toDomainVehicle(booking.vehicle),
        arrivalEta = booking.estimatedTimeArrival?.let {
            // Each ETA is wrapped only when present, so a missing value leaves the field null
            // rather than zero.
            DomainEta(it.toInt())
        },
        destinationEtaMinutes = booking.destinationEtaMinutes?.let {
            DomainEta(it.toInt())
        },
        notes = booking.notes,
        tip = booking.tip.toDomainMonetaryAmount()?.let { AmountModel(it) },
        paymentMethod = toPaymentMethod(booking.payment),
        paymentMethodTypeV2 = toBookingPaymentMethod(booking.payment?.paymentMethodType),
        waitingType = toWaitingType(booking.waitingTime?.type),
        waitingTime = booking.waitingTime?.value,
        coupon = booking.coupons?.toList().toDomainCoupons(),
        flightInfo = toFlightInfo(booking.bookingProperties?.flightInfo),
        rating = extractRating(booking.ratings),
        pricing = toDomainPricing(booking.pricing),
        scheduleType = when (booking.scheduleType) {
            // Any other schedule type, or a null one, maps to a null scheduleType.
            BookingScheduleType.ASAP -> DomainScheduleType.ASAP
            BookingScheduleType.PREBOOKING -> DomainScheduleType.PREBOOKING
            else -> null
        },
        elnoViaShareUrl = booking.publicElnoViaConfig?.url,
        clientPaymentSecret = booking.payment?.clientPaymentSecret,
        currentActiveBooking = booking.currentActiveBooking?.run {
            DomainCurrentActiveBooking(
                location = DomainAddress(
                    coordinates = Coordinates(
                        latitude = latitude ?: 0.0,
                        longitude = longitude ?: 0.0,
                    ),
                    description = destinationAddress,
                ),
            )
        },
        googleFleetEngine = booking.googleFleetEngine?.run {
            // Only the trip id is carried over, as tripName.
            ActiveSession(
                tripName = tripId,
            )
        },
        passengerAppWaitingScreenConfig = booking.passengerAppWaitingScreenConfig?.let { config ->
            DomainPassengerWaitingConfig(
                title = config.title,
                subtitles = config.subtitles,
                screenCode = when (config.screenCode) {
                    // Only these two codes are mapped. Any other code, or null, leaves screenCode
                    // null, while title, subtitles and allowPrebooking are still copied.
                    ScreenCode.BOOKING_CONFIRMED -> DomainScreenCode.BOOKING_CONFIRMED
                    ScreenCode.DISPATCH_CANCELLED -> DomainScreenCode.DISPATCH_CANCELLED
                    else -> null
                },
                allowPrebooking = config.allowPreBooking,
            )
        },
    )

    /**
     * Builds a DomainBooking from the smaller confirmation response. Fields that are not passed,
     * such as driver, vehicle, pricing, rating and the ETAs, take DomainBooking's default values.
     */
    fun toDomainBookingFromConfirmation(
        createBookingResponse: ConfirmBookingResponse,
    ) = DomainBooking(
        version = createBookingResponse.etag?.toIntOrNull(),
        bookingId = createBookingResponse.id,
        pickup = toDomainAddress(createBookingResponse.origin),
        destination = toDomainAddress(createBookingResponse.destination),
        vias = toDomainAddresses(createBookingResponse.waypoints),
        offer = OfferMapper.toDomainOffer(createBookingResponse.offer),
        pickupDate = JourneyScope.parseDate(createBookingResponse.pickupTime, null)?.let {
            it.toZonedDateTime(null)
        },
        status = if (createBookingResponse.pickupTime != null) {
            DomainBookingState.UPCOMING_BOOKING
        } else {
            // NEW with no vehicle resolves to ASSIGNING_DRIVER through the shared status mapping.
            toDomainBookingState(BookingStatus.NEW, false)
        },
        paymentMethod = toPaymentMethod(createBookingResponse.payment),
        paymentMethodTypeV2 = toBookingPaymentMethod(createBookingResponse.payment?.paymentMethodType),
        notes = createBookingResponse.notes,
        waitingType = toWaitingType(createBookingResponse.waitingTime?.type),
        waitingTime = createBookingResponse.waitingTime?.value,
        coupon = createBookingResponse.coupons?.toList().toDomainCoupons(),
        flightInfo = toFlightInfo(createBookingResponse.bookingProperties?.flightInfo),
    )

    /**
     * Builds the create or update request body from a domain booking. The origin carries
     * originLabelWasAddedByUser, the destination and waypoints are sent as not user-added, and
     * clientPaymentSecret is used only through toRequestPayment.
     */
    fun toCreateBookingRequest(
        domainBooking: DomainBooking,
        clientPaymentSecret: String?,
    ): DomainBookingCreateRequest =
        DomainBookingCreateRequest(
            CreateUpdateBookingRequestBody(
                offerId = domainBooking.offer?.id,
                origin = toBookingLocation(domainBooking.pickup, domainBooking.originLabelWasAddedByUser),
                destination = toBookingLocation(domainBooking.destination, false),
                waypoints = toBookingLocations(domainBooking.vias),
                pickupTime = domainBooking.pickupDate?.toDate(),
                notes = domainBooking.notes,
                payment = toRequestPayment(domainBooking.paymentMethod, clientPaymentSecret),
                tip = domainBooking.tip.toMonetaryAmount(),
                coupons = domainBooking.coupon?.let { listOf(it) }?.toCouponRequests(),
                // An empty field list is sent as no custom fields at all
                customFields = domainBooking.fields?.fields?.takeIf { it.isNotEmpty() }?.filter {
                    // Null values are filtered out before associate reads them with !!. If every
                    // value is null, the result is an empty map rather than null. When ids repeat,
                    // associate keeps the last value.
                    it.value != null
                }?.associate { it.id to (it.value!!) },
                bookingProperties = domainBooking.flightInfo?.let {
                    // Flight info is sent only when present. A missing arrival time becomes null
                    // inside an otherwise filled BookingFlightInfo.
                    BookingProperties(
                        flightInfo = BookingFlightInfo(
                            number = it.number,
                            airline = it.airline,
                            arrivalTimeScheduled = it.arrivalTime?.toDate(),
                            terminal = it.terminal,
                        ),
                    )
                },
                duplicateBookingAcknowledged = domainBooking.isDuplicateBookingAcknowledged,
            ),
        )

    /**
     * Null pricing gives null. Booking fees are taken from fleetFee, and the tip is reduced to its
     * amount, which is null when there is no tip. The other amounts are copied unchanged.
     */
    fun toDomainPricing(pricing: BookingPricing?) = pricing?.run {
        // A null discounts list stays null instead of becoming an empty list.
        DomainBookingPricing(
            fare = price,
            additionalFees = additionalFees,
            noShowFee = passengerNoShowFee,
            bookingFees = pricing.fleetFee.toDomainMonetaryAmount(),
            cancellationFees = prematureCancellationFee,
            // Only coupons are mapped; every other discount type becomes UNKNOWN
            discounts = discounts?.map { discount ->
                DomainPricingDiscount(
                    id = discount.id,
                    type = when (discount.type) {
                        BookingPricingDiscountType.COUPON -> DiscountType.COUPON
                        else -> DiscountType.UNKNOWN
                    },
                    displayName = discount.displayName,
                    discountConfiguration = discount.discountConfiguration.toDomainMonetaryAmount(),
                )
            },
            totalPrice = totalPrice,
            tip = pricing.tip?.amount,
            totalDiscount = totalDiscount,
        )
    }

    fun toDomainDriver(driver: BookingDriver?, vehicle: BookingVehicle?): BookingTrip? =
        driver?.run {
            BookingTrip(
                reference = ref,
                name = name,
                firstName = givenName,
                lastName = familyName,
                licence = licence,
                profilePic = pictureUrl,
                location = toDomainAddress(currentPosition),
                phone = phoneNumber,
                markerIconUrl = vehicle?.mapIconUrl,
            )
        }

    /**
     * Chooses the domain payment method from the payment type; a null payment or an unlisted type
     * gives null. The wallet and card branches return null without a payment method id, while the
     * business account branch always yields a method.
     */
    fun toPaymentMethod(payment: BookingPayment?): PaymentMethod? =
        when (payment?.type) {
            BookingPaymentType.cash -> DomainCash()
            // Id precedence is the nested payment method id, then the business account id, then
            // the literal "DEFAULT". For example, a null method id with account "acc-1" sets both
            // id and businessAccountId to "acc-1", and both null gives "DEFAULT" with no account
            // id.
            BookingPaymentType.businessAccount -> {
                val paymentMethodId = payment?.paymentMethod?.id
                val accountId = payment?.businessAccountId
                if (paymentMethodId == null && accountId == null) {
                    DomainBusinessSolutionPayment(
                        id = "DEFAULT",
                    )
                } else if (paymentMethodId != null) {
                    DomainBusinessSolutionPayment(
                        id = paymentMethodId,
                        businessAccountId = accountId,
                    )
                } else if (accountId != null) {
                    DomainBusinessSolutionPayment(
                        id = accountId,
                        businessAccountId = accountId,
                    )
                } else {
                    DomainBusinessSolutionPayment(
                        id = "DEFAULT",
                    )
                }
            }
            BookingPaymentType.googlePay -> {
                // Google Pay falls back to the top-level paymentMethodId when the nested method
                // has no id, and the card branch does the same.
                val paymentMethodId = payment?.paymentMethod?.id ?: payment?.paymentMethodId
                if (paymentMethodId != null) {
                    DomainGooglePay(
                        id = paymentMethodId,
                    )
                } else {
                    null
                }
            }
            BookingPaymentType.applePay -> {
                // Apple Pay reads only the nested payment method id.
                val paymentMethodId = payment?.paymentMethod?.id
                if (paymentMethodId != null) {
                    DomainApplePay(
                        id = paymentMethodId,
                    )
                } else {
                    null
                }
            }
            BookingPaymentType.creditCard -> {
                val paymentMethodId = payment?.paymentMethod?.id ?: payment?.paymentMethodId
                if (paymentMethodId != null) {
                    // Expiry, number and brand come only from the nested method, so a card known
                    // only by the top-level id has all of them null.
                    DomainCard(
                        id = paymentMethodId,
                        expMonth = payment?.paymentMethod?.expiration?.month,
                        expYear = payment?.paymentMethod?.expiration?.year,
                        number = payment?.paymentMethod?.number,
                        brand = payment?.paymentMethod?.brand.toCardBrand(),
                    )
                } else {
                    null
                }
            }
            else -> null
        }

    /**
     * Collapses server statuses into fewer UI states, with several statuses sharing one state. Any
     * status not listed, including null, maps to UNKNOWN.
     */
    fun toDomainBookingState(status: BookingStatus?, hasAssignedVehicle: Boolean): DomainBookingState {
        return when (status) {
            BookingStatus.NEW,
            BookingStatus.ASSIGN,
            BookingStatus.BOOKED,
            -> DomainBookingState.ASSIGNING_DRIVER
            BookingStatus.FOLLOWON -> DomainBookingState.FOLLOWON
            // For enroute status, if the vehicle was assigned, it's picking the passenger.
            // Otherwise the driver is still shown as being assigned.
            BookingStatus.ENROUTE -> if (hasAssignedVehicle) DomainBookingState.PICKING_UP else DomainBookingState.ASSIGNING_DRIVER
            BookingStatus.ARRIVED -> DomainBookingState.ARRIVED_AT_PICKUP
            BookingStatus.MADECONTACT,
            BookingStatus.DROPPINGOFF,
            -> DomainBookingState.DROPPING_OFF
            BookingStatus.NOSHOW ->
                DomainBookingState.NO_SHOW
            BookingStatus.CUSTOMER_CANCELLED,
            BookingStatus.DRIVER_CANCELLED,
            BookingStatus.ARCHIVE_CUSTOMER_CANCELLED,
            -> DomainBookingState.CANCELLED
            // Dispatch cancellation gets its own state, DRIVER_NOT_FOUND, apart from customer and
            // driver cancellations.
            BookingStatus.DISPATCH_CANCELLED -> DomainBookingState.DRIVER_NOT_FOUND
            // PAYMENT already counts as completed, together with the three completion statuses.
            BookingStatus.PAYMENT,
            BookingStatus.COMPLETE,
            BookingStatus.COMPLETED,
            BookingStatus.ARCHIVE_COMPLETE,
            -> DomainBookingState.COMPLETED
            BookingStatus.PAUSED -> DomainBookingState.PAUSED
            else -> DomainBookingState.UNKNOWN
        }
    }

    /**
     * A plain field copy; colour becomes color, and licenceRegistration becomes licence.
     */
    fun toDomainVehicle(vehicle: BookingVehicle?): DomainVehicle? =
        vehicle?.run {
            DomainVehicle(
                id = id,
                make = make,
                model = model,
                year = year,
                color = colour,
                plate = plate,
                licence = licenceRegistration,
                reference = reference,
            )
        }

    /**
     * Only the two known waiting types map. Null or any other value gives null, and callers copy
     * the waiting time value separately.
     */
    fun toWaitingType(waitingType: BookingWaitingType?): DomainWaitingType? =
        when (waitingType) {
            BookingWaitingType.short_ -> DomainWaitingType.ASSIGNING_DRIVER_SHORT_WAIT
            BookingWaitingType.long_ -> DomainWaitingType.WAITING_CONFIRMATION_LONG_WAIT
            else -> null
        }

    /**
     * The arrival time is parsed without a timezone, as pickup time is. When parseDate returns
     * null, arrivalTime is null, but number, airline and terminal are still kept.
     */
    fun toFlightInfo(flightInfo: BookingFlightInfo?): FlightInfo? =
        flightInfo?.run {
            FlightInfo(
                number = number,
                airline = airline,
                arrivalTime = JourneyScope.parseDate(arrivalTimeLocal, null)?.let {
                    it.toZonedDateTime(null)
                },
                terminal = terminal,
            )
        }

    /**
     * Maps a server error to a typed outcome by its code, and each typed outcome keeps the
     * original error. A null error or an unlisted code gives GeneralError with a fixed message,
     * and the original error is not kept. Several codes share one outcome, as in the coupon and
     * travel-rules groups. BookingPaymentRequiresActionError is built with no booking.
     */
    fun toCreateBookingError(error: AppError?) = when (error?.code) {
        "DUPLICATE_BOOKING_NOT_ACKNOWLEDGED" -> BookingOutcome.DuplicateBookingNotAcknowledgedError(
            error = error,
        )
        "PICKUP_TIME_UPDATE_TOO_SOON" -> BookingOutcome.PickupTimeUpdateTooSoonError(
            error = error,
        )
        "BOOKING-COMMAND-33" -> BookingOutcome.BookingDateValidationError(
            error = error,
        )
        "BOOKING_PAYMENT_REQUIRES_ACTION" -> BookingOutcome.BookingPaymentRequiresActionError(
            error = error,
            booking = null,
        )
        "BOOKING-COMMAND-34" -> BookingOutcome.BookingCountValidationError(
            error = error,
        )
        "BOOKING-COMMAND-46",
        "BOOKING-COMMAND-47",
        "BOOKING-COMMAND-48",
        "BOOKING-COMMAND-49",
        "BOOKING-COMMAND-51",
        "BOOKING-COMMAND-53",
        -> BookingOutcome.BookingCouponValidationError(
            error = error,
        )
        "BOOKING-COMMAND-58" -> BookingOutcome.DuplicateBookingError(
            error = error,
        )
        "FULLY_BOOKED" -> BookingOutcome.FullyBookedError(
            error = error,
        )
        "PICKUP_TIME_UPDATE_TOO_FAR_INTO_THE_FUTURE" -> BookingOutcome.PickupTimeUpdateTooFarIntoTheFutureError(
            error = error,
        )
        "PROMO_CODE_NOT_ALLOWED_FOR_BUSINESS_PAYMENT_METHOD" -> BookingOutcome.BookingCouponValidationError(
            error = error,
        )
        "BOOKING-COMMAND-56" ->
            BookingOutcome.BookingDispatchError(
                error = error,
            )
        "BOOKING-COMMAND-57" ->
            BookingOutcome.NoDriverAvailableError(
                error = error,
            )
        "BOOKING-COMMAND-63",
        "BOOKING-COMMAND-72",
        -> BookingOutcome.TravelRulesError(
            error = error,
        )
        "BOOKING-COMMAND-70" ->
            BookingOutcome.PairingError(
                error = error,
            )
        "BOOKING-COMMAND-60",
        "BOOKING-COMMAND-61",
        "BOOKING-COMMAND-62",
        -> BookingOutcome.TravelRulesError(
            error = error,
        )
        "PAYMENT_METHOD_NOT_ALLOWED" -> BookingOutcome.PaymentMethodNotAllowedError(
            error = error,
        )
        "PRE_AUTH_AMOUNT_TOO_LARGE" -> BookingOutcome.PreAuthAmountTooLargeError(
            error = error,
        )
        "BOOKING-COMMAND-CASH-PAYMENT-METHOD-NOT-ALLOWED" -> BookingOutcome.NoCashAllowedError(
            error = error,
        )
        else ->
            BookingOutcome.GeneralError(
                error = AppError(
                    message = "Error requesting booking creation.",
                ),
            )
    }

    /**
     * Picks the request payment type from the domain class. Cards are split into business or
     * personal by accountType, so a card with any account type other than BUSINESS is sent as
     * personal. Cash carries no id, and a null or unmatched method gives null.
     */
    fun toRequestPayment(paymentMethod: PaymentMethod?, clientPaymentSecret: String?) =
        when (paymentMethod) {
            is DomainCash -> {
                BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.cash,
                )
            }
            is DomainBusinessSolutionPayment -> {
                // A business account method is sent as an invoice with its id, which can be the
                // literal "DEFAULT" produced by toPaymentMethod.
                BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.businessDispatchInvoice,
                    paymentMethodId = paymentMethod.id,
                )
            }
            is DomainGooglePay -> {
                BookingRequestPayment(
                    paymentMethodType = PaymentMethodTypeV2.googlePay,
                    paymentMethodId = paymentMethod.id,
                    clientPaymentSecret = clientPaymentSecret,
                )
            }
            is DomainCard -> {
                if (paymentMethod.accountType == AccountType.BUSINESS) {
                    BookingRequestPayment(
                        paymentMethodType = PaymentMethodTypeV2.businessCard,
                        paymentMethodId = paymentMethod.id,
                        clientPaymentSecret,
                    )
                } else {
                    BookingRequestPayment(
                        paymentMethodType = PaymentMethodTypeV2.personalCard,
                        paymentMethodId = paymentMethod.id,
                        clientPaymentSecret,
                    )
                }
            }
            else -> null
        }

    /**
     * Takes the first rating whose entity type is booking and ignores ratings for other entities.
     * A booking rating with a null rate gives null, even when it has a comment.
     */
    fun extractRating(ratings: List<BookingRating>?): DomainRating? =
        ratings?.find { it.entityType == BookingEntityType.booking }?.let {
            it.rate?.let { rate ->
                DomainRating(
                    comment = it.comment,
                    rate = rate,
                )
            }
        }
}
