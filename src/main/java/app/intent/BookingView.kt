/*
 * Declares every step the booking flow can ask of its view, on top of onEvent from
 * SuspendingEventSink and the pickup sheet callbacks of PickupSheetFlow. No member has a body, so
 * each implementation must supply all of them. The suspending await members keep the caller's
 * coroutine waiting until the view returns. The check members hand back a Result of ZonedDateTime.
 */
package app.intent

import app.booking.ContentAction
import app.event.DomainEvent
import app.result.Result
import app.result.UiState
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType
import java.time.ZonedDateTime

@Suppress("TooManyFunctions")
interface BookingView : SuspendingEventSink, app.navigation.PickupSheetFlow {
    suspend fun awaitRoute()

    suspend fun awaitLoad()

    suspend fun awaitCancel()

    suspend fun awaitPrompt()

    suspend fun awaitSelection()

    /**
     * Unit? lets an implementation return null as well as Unit, so a caller can tell the two
     * outcomes apart.
     */
    fun showSheet(): Unit?

    fun dismissPanel()

    fun showPanel(): Unit?

    fun hideSheet()

    fun hideDrawer()

    fun showLoader(): Unit?

    fun hideLoader()

    fun enableButton()

    fun disableButton()

    fun showPicker()

    fun showError()

    fun hideError()

    fun clearRoute()

    fun showBanner(content: String)

    fun openMap(): Unit?

    fun showTitle(content: String)

    fun loadAddress(): Unit?

    fun showNote(content: String)

    fun showWarning(content: String)

    fun showLinked()

    fun startTracking(): Unit?

    @Suppress("MaxLineLength")
    suspend fun checkSlot(start: ZonedDateTime, end: ZonedDateTime): Result<ZonedDateTime>

    fun updateAddressField(type: AddressFieldType, enabled: Boolean): Unit?

    fun resetForm()

    /**
     * The Result holds a ZonedDateTime on success or an error, and the caller must check which.
     */
    @Suppress("MaxLineLength")
    suspend fun checkAvailability(time: ZonedDateTime): Result<ZonedDateTime>

    /**
     * Same shape as CalendarEventLauncher.launch: a DomainEvent goes in and a UiState comes out.
     */
    @Suppress("DEPRECATION")
    fun launchCalendarEvent(launcher: DomainEvent): UiState

    fun finish()

    fun showOptions()

    fun hideOptions()

    suspend fun awaitPickup()

    fun showCode(content: String)

    @Suppress("MaxLineLength")
    fun showDialog(first: String, second: String)

    suspend fun awaitConfirm()

    fun showSummary()

    fun hideSummary()

    /**
     * Suspends and returns Any?, so the caller must check or cast the result type itself.
     */
    suspend fun awaitDetails(): Any?

    fun checkpoint(): Unit?

    override fun goBack()

    fun openSettings()

    fun loadTrips()

    fun loadHistory()

    fun loadProfile()

    fun hideOverlay()

    fun closeSettings()

    suspend fun awaitApproval()

    @Suppress("MaxLineLength")
    fun saveCard(card: DomainCard)

    fun showToast(toast: String)

    suspend fun awaitCompletion()

    fun refreshAccount(): Unit?

    fun openAccountMenu()

    fun showState(state: ContentAction.CreateFavourite?)

    fun addFavourite(favourite: DomainFavourite)

    suspend fun awaitAcknowledge()

    fun resetSearch()

    fun startNavigation()

    /** The steps the pickup sheet asks of the booking flow (see app.navigation's callbacks). */
    override suspend fun onFavSelectedFromPickup()

    /**
     * These PickupSheetFlow members have no body here, so every BookingView implementation must
     * supply them; some suspend and some do not.
     */
    override fun goToCreateFavourite(params: ContentAction.CreateFavourite)

    override fun goToFavouriteActions(favourite: DomainFavourite)

    override fun goToEditFavourite(params: ContentAction.EditFavourite)

    override suspend fun goToAddressFromPickup(type: AddressFieldType)

    override suspend fun dismissAddressFromPickup()

    override suspend fun goToDelivery()

    override suspend fun goToPairing()

    override fun openUrl(url: String)

    override suspend fun onCurrentLocationSelected()

    /**
     * bookingId is nullable, so implementations must handle a missing id.
     */
    override fun goToRideRating(bookingId: String?)

    /** The card actions sheet (opened from the payment method list) was closed. */
    fun onCreditCardActionsDismissed()
}
