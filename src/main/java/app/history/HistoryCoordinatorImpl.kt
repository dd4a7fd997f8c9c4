package app.history

import app.activitytracking.getCurrentActivity
import androidx.core.os.bundleOf
import kotlinx.coroutines.launch
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

import app.activitytracking.ActivityContextProvider
import app.booking.ContentAction
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBooking
import app.favourites.navigation.SettingsView
import app.event.DomainEvent
import app.fare.source.FareRepository
import app.intent.CalendarEventLauncher
import app.navigation2.DateTimePickerImpl
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import app.intent.SuspendingEventSink
import app.repository.BookingConfirmationService

import com.belronex.core.domain.model.booking.DomainBookingPricing
import com.belronex.core.domain.model.favourites.DomainFavourite

import fi.taksitampere.mobile.R

import java.time.ZonedDateTime

/**
 * All screen changes are posted to the current activity's UI thread; with no current activity they
 * are dropped without error.
 */
class HistoryCoordinatorImpl(
    private val bookingRepository: SessionProvider,
    private val trackingRepository: FareRepository,
    private val bookingUpdater: BookingConfirmationService,
    private val eventHandler: CalendarEventLauncher,
    private val navigationHandler: SettingsView,
    private val detailsNavigator: SettingsView,
    private val dispatcher: SuspendingEventSink,
    private val activityProvider: ActivityContextProvider,
    private val stateStore: DateTimePickerImpl,
    /** The backend's bookings (GET v1/bookings/{id}): a planned ride is read whole before its edit screen (histedit9). */
    private val bookingsApi: app.booking5.BookingRepository,
) : HistoryCoordinator, HistoryNavHost {

    override fun removeFavourite(id: String) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(ActionRunnable(5, id, this))
    }

    override fun showHistoryList() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(HistoryListRunnable(this, 2))
    }

    /**
     * Returns Unit even when no activity was present and nothing was posted.
     */
    override fun openHistory(): Unit? {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(HistoryListRunnable(this, 1))
        // The returned value says nothing about whether navigation happened.
        return Unit
    }

    override fun openBooking(booking: DomainBooking) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PayloadRunnable(15, booking, this))
    }

    override fun openFavourite(favourite: DomainFavourite) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(ActionRunnable(4, favourite, this))
    }

    override fun showBookingDetails(booking: DomainBooking) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(DispatchRunnable(9, booking, this))
    }

    override fun openFleetDetails(fleetId: String) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PayloadRunnable(14, fleetId, this))
    }

    override fun navigateToResult(params: ContentAction.EditFavourite) {
        detailsNavigator.onFavouriteChosen(params)
    }

    override fun navigateTo(params: ContentAction.CreateFavourite) {
        navigationHandler.openAddress(params)
    }

    override fun showDestinationEdit() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditRunnable(this, 2))
    }

    override fun showPrebookingCancel() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditStepRunnable(this, 2))
    }

    /**
     * Despite its name, this opens cancellation reasons through PrebookingEditRunnable index 3.
     */
    override fun navigateBack(): Unit? {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditRunnable(this, 3))
        // Always Unit, whether or not the runnable was posted.
        return Unit
    }

    override fun openPrebookingEdit() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditRunnable(this, 1))
    }

    override fun showPickupEdit() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(ReturnToHistoryRunnable(this, 1))
    }

    override fun showRideCancelled() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(DestinationSearchRunnable(this, 3))
    }

    override fun showEditConfirmation() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(HistoryListRunnable(this, 0))
    }

    /**
     * Index 2 falls into the else branch, which navigates up.
     */
    override fun showEditDate() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(ReturnToHistoryRunnable(this, 2))
    }

    override fun showElnoVia() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(DestinationSearchRunnable(this, 1))
    }

    /**
     * The dialog runnable takes the activity itself rather than this coordinator.
     */
    override fun showDialog() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread { act.finish() }
    }

    override fun showRideDetails() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditStepRunnable(this, 5))
    }

    override fun showMessage(message: String?) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(MessageRunnable(13, this, message))
    }

    override fun showHistoryError() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditStepRunnable(this, 0))
    }

    override fun showPricing(pricing: DomainBookingPricing) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PayloadRunnable(16, pricing, this))
    }

    override fun showRetryDialog() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditStepRunnable(this, 1))
    }

    override fun showHistoryNavigation() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(ReturnToHistoryRunnable(this, 0))
    }

    override fun showPrebookingList() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditRunnable(this, 0))
    }

    override fun handleEvent(event: DomainEvent): UiState {
        return eventHandler.launch(event)
    }

    override fun showBookingEdit() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(DestinationSearchRunnable(this, 0))
    }

    override suspend fun pickDate(
        from: ZonedDateTime?,
        to: ZonedDateTime?
    ): Result<ZonedDateTime> {
        // Delegates to the picker; the result carries the chosen date and time.
        return stateStore.pickDate(from, to)
    }

    override suspend fun pickTime(from: ZonedDateTime?): Result<ZonedDateTime> {
        return stateStore.pickTime(from)
    }

    /**
     * The confirm call must finish before ride tracking is launched for the same booking id.
     */
    override suspend fun goToElnoVia(booking: DomainBooking) {
        bookingUpdater.confirm(booking)
        dispatcher.onEvent(ContentAction.ElnoVia(booking.bookingId))
    }

    /**
     * The session is cleared and surge fare fetched before navigating up, so both suspending steps
     * complete first.
     */
    override suspend fun onBackFromEditPrebooking() {
        bookingRepository.clearSession()
        trackingRepository.getSurgeFare()
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(PrebookingEditStepRunnable(this, 4))
    }

    /**
     * A failed session lookup navigates up; an upcoming booking also navigates up; any other
     * status goes to ride tracking.
     */
    override suspend fun onPreBookingUpdateSucceeded() {
        val result = bookingRepository.getSessionState()
        // Anything but success, including errors, takes the first exit.
        if (result !is Result.Success) {
            val act = activityProvider.getCurrentActivity()
            act?.runOnUiThread(DestinationSearchRunnable(this, 2))
            return
        }

        val booking = result.data
        // Only upcoming bookings stay out of ride tracking.
        if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
            val act = activityProvider.getCurrentActivity()
            act?.runOnUiThread(PrebookingEditStepRunnable(this, 3))
            return
        }

        goToElnoVia(booking)
    }

    /** Ends the history flow (the list's back button): the history activity closes. */
    fun end() = showDialog()

    /** Opens a ride's details (its receipt) from the list (the list's "go to details" reference). */
    fun goToHistoryDetails(booking: DomainBooking) = showBookingDetails(booking)

    /** Back from a ride's details: the list again. */
    fun onBackFromHistoryDetails() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread(HistoryListRunnable(this, 0))
    }

    /**
     * Starts the history flow (the side menu's history item, through the flow view model's start): gives the
     * history activity's nav host the history graph, which opens on the list of rides.
     */
    fun start() {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread {
            getNavController()?.let { if (it.currentDestination == null) it.graph = it.navInflater.inflate(R.xml.nav_graph_history) }
        }
    }

    // ---- histedit9: a planned ride (prebooking) from the history: its edit screen, then the cancellation reasons.

    /**
     * Opens a planned ride from the list: it becomes the session's booking (what the edit screen
     * edits and saves), then its edit screen opens (the prebooking details screen isn't built yet).
     */
    fun goToSelriTecDetails(booking: DomainBooking) {
        bookingRepository.createSession(booking)
        // The list's ride lacks its offer and version: the session takes the booking read whole by id
        // (GET v1/bookings/{id}), so that the edit screen's save can send the change.
        kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
            bookingsource.SessionBookingFetcher(bookingRepository, bookingsApi).fetch()
            // The backend's NEW reads as ASSIGNING_DRIVER; a planned ride stays upcoming, as a confirmed prebooking
            // is (ConfirmBookingUseCase), so that the save returns to the list (onPreBookingUpdateSucceeded).
            (bookingRepository.getSessionState() as? Result.Success)?.data?.takeIf { it.pickupDate != null }?.let {
                it.status = BookingStatus2.UPCOMING_BOOKING
                bookingRepository.createSession(it)
            }
            showDestinationEdit()
        }
    }

    /** The cancellation reasons of the prebooking just cancelled from its edit screen. */
    fun goToGarsaDexCancellationReasons() {
        navigateBack()
    }

    /** The custom reason sheet for the cancelled prebooking [bookingId]. */
    fun goToGarsaDexCustomCancellationReason(bookingId: String?) {
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread {
            getNavController()?.navigate(
                R.id.nav_graph_history_action_history_confirmation_custom_cancellation_reason,
                bundleOf("bookingId" to bookingId),
            )
        }
    }

    /** The reason sheets close: the cancelled prebooking leaves the session, the list of rides shows again. */
    suspend fun onBackFromCancellationReasons() {
        bookingRepository.clearSession()
        val act = activityProvider.getCurrentActivity()
        act?.runOnUiThread { getNavController()?.popBackStack(R.id.nav_graph_history_list, false) }
    }

    suspend fun onBackFromGarsaDex() = onBackFromCancellationReasons()

    /** The edit screen's pickup search closes (an address chosen, or closed from inside): back on the edit screen. */
    fun onPickupAddressDismissed() = closeIfShowing(R.id.nav_graph_history_search_edit_prebooking_pickup_address)

    /** The edit screen's destination search closes. */
    fun onDestinationAddressDismissed() = closeIfShowing(R.id.nav_graph_history_search_edit_prebooking_destination_address)

    /** An address search's add-favourite and favourite taps go where the history's favourite steps go. */
    fun goToCreateFavourite(params: ContentAction.CreateFavourite) = navigateTo(params)

    fun goToFavouriteActions(favourite: DomainFavourite) = openFavourite(favourite)

    /** The edit screen's vehicle list closes (a vehicle chosen, or closed from inside). */
    fun onVehicleDismissed() = closeIfShowing(R.id.nav_graph_history_edit_prebooking_vehicle_list)

    /** The edit screen's flight details sheet closes. */
    fun onCaltaRixDismissed() = closeIfShowing(R.id.nav_graph_history_edit_prebooking_flight_tracker)

    /** The edit screen's date sheet closes (a date chosen, or closed from inside). */
    fun onDateDismissed() = closeIfShowing(R.id.nav_graph_history_edit_prebooking_date)

    /** The edit screen's via search closes: back on the edit screen (the search has no id of its own in the graph). */
    fun onViaAddressDismissed() {
        val act = activityProvider.getCurrentActivity() ?: return
        act.runOnUiThread { getNavController()?.popBackStack(R.id.nav_graph_history_edit_prebooking, false) }
    }

    /** The edit screen's time picker: the time picked from [time] on (TimePickerReference). */
    suspend fun goToTimePicker(time: ZonedDateTime?): Result<ZonedDateTime> = pickTime(time)

    /** A planned ride's "add to calendar": the calendar's insert screen opens for [event]. */
    fun addToCalendar(event: DomainEvent): UiState = eventHandler.launch(event)

    private fun closeIfShowing(destinationId: Int) {
        val act = activityProvider.getCurrentActivity() ?: return
        act.runOnUiThread {
            getNavController()?.takeIf { it.currentDestination?.id == destinationId }?.popBackStack()
        }
    }

    /**
     * Returns null when no activity exists, the nav host is absent, or the fragment is not a
     * NavHostFragment.
     */
    override fun getNavController(): NavController? {
        val act = activityProvider.getCurrentActivity()
        // The nav host is looked up again on each call, so it follows the activity that is current
        // then.
        val frag = act?.supportFragmentManager?.findFragmentById(R.id.activity_history_nav_host)
        return (frag as? NavHostFragment)?.navController
    }

    override suspend fun onEvent(action: ContentAction) {
        // Nothing is posted while no navigation graph is available
        val graph = getNavController()?.graph ?: return
        // The history graph node may be absent, so the posted value can be null.
        val value = graph.findNode(R.id.nav_graph_history)
        val act = activityProvider.getCurrentActivity()
        // The action argument is not used; only the graph node is posted.
        act?.runOnUiThread(ActionRunnable(3, this, value))
    }
}
