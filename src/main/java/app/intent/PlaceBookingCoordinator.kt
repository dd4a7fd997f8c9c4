package app.intent

import app.booking.ContentAction
import app.event.DomainEvent
import app.navigation.PickupSheetFlow
import app.result.Result
import app.result.UiState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import java.time.ZonedDateTime

/**
 * The booking screen's coordinator (app.navigation2.PlaceBookingCoordinatorImpl): the steps of the
 * booking flow, from the pickup sheet over the offer screen and its sheets to the confirmed booking,
 * carried out on the booking graph of the current activity. The pickup sheet reaches it as its
 * [PickupSheetFlow]; the other screens' callbacks (app.bindings, app.booking.navigation) call the
 * steps by name (goToNotes, goToPaymentSelector, ...), each of which is one of the members above them.
 */
@Suppress("TooManyFunctions")
interface PlaceBookingCoordinator : PickupSheetFlow {
    suspend fun showBookingConfirmation()
    fun openPickupSearch()
    fun openDestinationSearch()
    fun openPaymentMethods()
    suspend fun onBookingConfirmed()
    fun launchCalendarEvent(event: DomainEvent): UiState
    suspend fun onOfferScreenDismissed()
    fun openBookingOptions()
    fun showMessage(message: String?)
    suspend fun showCancellationReasons()
    override suspend fun onFavSelectedFromPickup()
    fun showBookingRating(bookingId: String?)
    override fun openUrl(url: String)
    fun openFleetDetails(fleetId: String)
    suspend fun onPaymentAuthorized()
    suspend fun clearSelectedCoupon()
    fun openPromoCodes()
    fun openNotes()
    fun openFleetSelection()
    suspend fun dismissOfferScreen()
    fun openVehicleTypes()
    fun openScheduleTime()
    fun selectFleet(fleetId: String)
    fun createFavourite(params: ContentAction.CreateFavourite)
    suspend fun navigateBackToPickup()
    suspend fun checkAvailability(sunset: ZonedDateTime?, night: ZonedDateTime?): Result<ZonedDateTime>
    fun addFavouriteAddress(favourite: DomainFavourite)
    suspend fun checkSlot(time: ZonedDateTime?): Result<ZonedDateTime>
    suspend fun showPrebookingSuccess()
    fun openFavourites()
    suspend fun refreshMainView()
    fun openAddCard()
    fun showDialog(title: String?, message: String?)
    fun closeBookingOptions()
    fun onCardSelected(card: DomainCard)
    fun openAppSettings()
    fun openMainScreen()
    fun openPickupMap()
    fun openDestinationMap()
    suspend fun showPriceChanged()
    fun openFareEstimate()
    fun openAccount()
    fun openHelp()
    fun openPassengerDetails()
    fun openFlightNumber()
    fun openAddressEdit()
    fun openBooking(id: String)
    suspend fun onBookingDetailsRequested()
    suspend fun openAddressField(type: AddressFieldType?, requestFocus: Boolean)
    suspend fun onPreBookingUpdateSucceeded()
    fun openPaymentSelection()
    suspend fun closeActivity()
    fun openBookingSummary()
    suspend fun onEvent(action: ContentAction?)
    override suspend fun goToDelivery()
    suspend fun updateState()
    suspend fun showRouteOverview()
    fun openEmailVerification()
    fun openPhoneVerification()
    fun closeCurrentScreen()
    suspend fun showNoDriversAvailable()

    // The booking flow's steps under the names its callbacks use; each is one of the members above.
    /** A complete route: the sheet moves on to the offer screen. */
    suspend fun goToOfferScreenFromPickup() = showRouteOverview()
    /** The address changed from the offer screen: its search closes and the offer screen opens anew. */
    suspend fun goToOfferScreenFromAddress() = showCancellationReasons()
    /** The offer screen's address search for [type]; with [isSearch] false its no-coverage error. */
    suspend fun goToAddressFromOffer(type: AddressFieldType, isSearch: Boolean) = openAddressField(type, isSearch)
    /** Leaves the offer screen (and an address search on it) for the pickup sheet, clearing the booking. */
    suspend fun dismissAddressAndOffer() = navigateBackToPickup()
    fun goToNotes() = openPaymentMethods()
    fun goToCaltaRix() = openHelp()
    fun goToCoupons() = openDestinationSearch()
    fun goToCustomFields() = openFleetSelection()
    fun goToPaymentSelector() = openAccount()
    fun goToOfferList(fleetId: String) = selectFleet(fleetId)
    fun goToCreditCardActions(card: DomainCard) = onCardSelected(card)
    /** The add-card flow (its own activity). */
    fun goToAddCreditCard()
    fun goToPaymentAuthorization(paymentMethodId: String?, clientSecret: String?) =
        showDialog(paymentMethodId, clientSecret)
    /** The payment was authorized: the confirmation screen shows. */
    suspend fun goToPaymentAuthorizationConfirmed() = openNotes()
    fun goToDateSelection() = openEmailVerification()
    /** The date picker between [start] and [end]; its result is the date picked (an error when cancelled). */
    suspend fun goToDatePicker(start: ZonedDateTime?, end: ZonedDateTime?): Result<ZonedDateTime> = checkAvailability(start, end)
    /** The time picker, starting at [time]; its result is the time picked (an error when cancelled). */
    suspend fun goToTimePicker(time: ZonedDateTime): Result<ZonedDateTime> = checkSlot(time)
    fun goToEditPrebookingDateSelection() = openPassengerDetails()
    fun goToEditPrebookingFlightInfoSelection() = openPickupSearch()
    fun goToSetPickupAddress() = openFareEstimate()
    fun goToSetDestinationAddress() = openPaymentSelection()
    fun goToEditPrebooking() = openPhoneVerification()
    /** Adds the prebooking's [event] to the device calendar (the calendar app's insert screen). */
    fun addToCalendar(event: DomainEvent): UiState = launchCalendarEvent(event)
    /** The prebooking confirmation was closed: back to the pickup sheet. */
    suspend fun onBookingConfirmationDismissed() = navigateBackToPickup()
    suspend fun goToStoreRatingPrompt() = showBookingConfirmation()
    suspend fun goToPrebookingConfirmationCancellationReasons() = showPrebookingSuccess()
    fun goToPrebookingConfirmationCustomCancellationReason(bookingId: String?) = showMessage(bookingId)
    fun goToAppSettings() = openAppSettings()
    override fun goToRideRating(bookingId: String?) = showBookingRating(bookingId)
    override suspend fun goToPairing() = refreshMainView()
    override fun goToCreateFavourite(params: ContentAction.CreateFavourite) = createFavourite(params)
    override fun goBack() = closeCurrentScreen()

    // Closing a sheet or dialog of the offer screen from inside it (nothing more when already closed).
    fun onNotesDismissed()
    fun onCouponsDismissed()
    fun onOfferListDismissed()
    fun onCaltaRixDismissed()
    fun onCustomFieldsDismissed()
    fun dismissPaymentSelector()
    fun onCreditCardActionsDismissed()
    suspend fun onBackFromPaymentAuthorizationPressed()
    fun onBackFromPaymentAuthorizationOnPreAuthError()
    /** The offer's pickup date sheet was closed from inside it. */
    fun onDateDismissed()
    /** Back from the prebooking's edit screen to its confirmation. */
    suspend fun onBackFromEditPrebooking()
    /** The vehicle list of the fleet [fleetId] for the prebooking being edited. */
    fun goToEditPrebookingVehicleSelection(fleetId: String)
}
