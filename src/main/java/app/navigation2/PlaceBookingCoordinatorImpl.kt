/*
 * Turns booking-flow requests from the PlaceBookingCoordinator interface into navigation on
 * whichever activity is current. Most members follow one path: they ask activityContextProvider
 * for the current activity, return quietly when there is none, and post a small runnable on that
 * activity's UI thread. Each runnable receives this coordinator, which it can reach back through
 * via getNavHostController and activityHolder. The suspend members that decide where to go read
 * the booking from sessionProvider first. Several of them also run a fixed refresh sequence
 * (booking result, pricing, home screen, booking-loaded flag, surge fare) before navigating. The
 * many dismiss callbacks all end in closeIfShowing, which posts a PopAction with a navigation
 * destination id.
 */
package app.navigation2

import logging.AppLog
import extensions.logTag
import app.error.PaymentException
import android.content.Intent
import android.net.Uri

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController

import app.actions.ActionRunnable
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import lg.AnalyticsTracker
import app.analytics.AnalyticsTrackerImpl
import app.booking.BookingResult
import app.booking.ContentAction
import app.booking.domain.BookingChecks
import app.booking.domain.BookingStatus2
import app.booking.repository.BookingRepository
import app.core.ActivityRoutes
import app.core.invokeIfBothNonNull
import app.coupon2.SelectedCouponSetter
import app.coupon2.SetCurrentSelectedCouponUseCase
import app.di3.ComponentHolder
import app.event.DomainEvent
import app.fare.source.FareRepository
import app.intent.CalendarEventLauncher
import app.intent.CalendarEventMapper
import app.intent.FlowNavigator
import app.intent.FlowRouter
import app.intent.MainViewCoordinator
import app.intent.PlaceBookingCoordinator
import app.intent.ReservationCoordinator
import app.intent.ToastSink
import app.intent.UrlOpener
import app.notifier.Notifier
import app.notifier.VelveRen
import app.pricing.GetPricingUseCase
import app.result.Result
import app.result.UiState
import app.result2.ResultHandler
import app.result2.ResultProvider
import app.session.SessionProvider
import app.stream.BookingResultStream
import app.stream.ResultStream
import app.tasks.FavouriteRunnable
import app.trigger.Trigger
import booking.BookingViewModel
import dispatch.ActionDispatcher

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.core.presentation.AddressFieldType

import fi.taksitampere.mobile.R

import java.time.ZonedDateTime

/**
 * Every collaborator comes in through the constructor and is kept in a read-only property, so an
 * instance holds no mutable state of its own. The property's declared type, not the parameter's
 * name, decides which interface a method sees.
 */
class PlaceBookingCoordinatorImpl(
    useCase: Trigger<Any>,
    useCase2: Trigger<Boolean>,
    useCase3: SessionProvider,
    useCase4: GetPricingUseCase,
    repository: BookingRepository,
    repository2: FareRepository,
    track: BookingResultStream,
    provider: ResultHandler,
    launcher: Notifier,
    useCase5: SelectedCouponSetter,
    helper: CalendarEventLauncher,
    launcher2: FlowLauncherImpl,
    launcher3: FlowNavigator,
    navigationManager: MainViewCoordinator,
    phoneDialer: PhoneDialerImpl,
    directionUseCase: ReservationCoordinator,
    navigationManager2: UrlOpener,
    tracker: AnalyticsTracker,
    analyticsImpl: AnalyticsTrackerImpl,
    componentHolder: ComponentHolder,
    activityProvider: ActivityContextProvider,
    app: DateTimePicker,
    coordinatorDependencies: CoordinatorDependencies
) : PlaceBookingCoordinator {
    val activityContextProvider: ActivityContextProvider = activityProvider
    /**
     * openMainScreen, goToAddCreditCard, openManageFavourites and createFavourite all route
     * through this FlowRouter rather than through the activity's NavController.
     */
    val flowNavigator: FlowRouter = launcher3
    /**
     * The only use shown is openUrl, which hands the URL to this UrlOpener unchanged.
     */
    val refreshEventsToastSink: UrlOpener = navigationManager2
    val analyticsTracker: AnalyticsTracker = tracker
    /**
     * Each invocation yields a Result that callers branch on, and nothing caches it here. So
     * onBookingConfirmed followed by goToElnoVia invokes it twice in one path.
     */
    val sessionProvider: SessionProvider = useCase3
    val bookingRepository: BookingRepository = repository
    val getPricingUseCase: GetPricingUseCase = useCase4
    val refreshHomeScreenUseCase: Trigger<Any> = useCase
    val fareRepository: FareRepository = repository2
    val setMyBookingLoadedUseCase: Trigger<Boolean> = useCase2
    /**
     * checkAvailability and checkSlot delegate to this object through its DateTimeChecker type,
     * although the constructor received it as a DateTimePicker.
     */
    val dateTimePicker: DateTimeChecker = app
    val reservationView: ReservationCoordinator = directionUseCase
    val mainViewManager: MainViewCoordinator = navigationManager
    /**
     * goToDelivery suspends on await() of this before it tells the reservation coordinator to
     * acknowledge.
     */
    val velveRen: VelveRen = launcher
    val paymentMethodPicker: SelectedCouponSetter = useCase5
    /**
     * onEvent resets this at the start of every event, before it looks at the action.
     */
    val resultProvider: ResultHandler = provider
    /**
     * openAppSettings reads buildInfo from it and updateState reads stateUpdater.
     */
    val coordinatorDependencies: CoordinatorDependencies = coordinatorDependencies
    val calendarEventLauncher: CalendarEventMapper = helper
    /**
     * onBookingConfirmed and goBackToPickup suspend on await() of this stream before any refresh
     * call. onOfferScreenDismissed does not wait on it.
     */
    val bookingResult: ResultStream<BookingResult> = track

    /**
     * This has the pattern most members below share: no current activity means nothing happens.
     * Otherwise the runnable runs on the UI thread with the integer and this coordinator passed
     * through unchanged.
     */
    override suspend fun showBookingConfirmation() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 1))
    }

    override fun openPickupSearch() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 5))
    }

    override fun openDestinationSearch() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 5))
    }

    override fun openPaymentMethods() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 2))
    }

    /**
     * The steps run strictly in order. The stream is awaited first, then the five refresh calls
     * run. The session is read only after all of them return, so the branch below is chosen last.
     */
    override suspend fun onBookingConfirmed() {
        bookingResult.await()
        bookingRepository.getBookingResult()
        getPricingUseCase()
        refreshHomeScreenUseCase()
        setMyBookingLoadedUseCase()
        fareRepository.getSurgeFare()
        // A failed session read ends the method here with no navigation and no error shown.
        when (val result = sessionProvider()) {
            is Result.ResultSuccess -> {
                val booking = result.data
                // An upcoming booking goes straight to booking details and skips the waiting-type
                // check below.
                if (booking.status == BookingStatus2.UPCOMING_BOOKING) {
                    showBookingDetails()
                    return
                }
                // still assigning a driver
                when (booking.waitingType?.ordinal) {
                    0, 1 -> {
                        val activity = activityContextProvider.getCurrentActivity() ?: return
                        activity.runOnUiThread(SheetAction(this, 2))
                    }
                    else -> {
                        // goToElnoVia reads the session again itself, so the booking it checks can
                        // differ from the one seen above.
                        goToElnoVia()
                    }
                }
            }
            is Result.ResultError -> {
            }
        }
    }

    override fun launchCalendarEvent(event: DomainEvent): UiState {
        return calendarEventLauncher.map(event)
    }

    /**
     * The same five refreshes run as in onBookingConfirmed, without awaiting bookingResult. The
     * coupon and the session are cleared after them. The screen action is posted last, so with no
     * current activity the clearing still happens.
     */
    override suspend fun onOfferScreenDismissed() {
        bookingRepository.getBookingResult()
        getPricingUseCase()
        refreshHomeScreenUseCase()
        setMyBookingLoadedUseCase()
        fareRepository.getSurgeFare()
        // Passing null clears the selected coupon, the same call clearSelectedCoupon makes.
        paymentMethodPicker(null)
        sessionProvider.clear()
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ScreenAction(this, 0))
    }

    override fun openBookingOptions() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 1))
    }

    override fun showMessage(message: String?) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // A null message is handed to TextAction as it is.
        activity.runOnUiThread(TextAction(this, message))
    }

    override suspend fun showCancellationReasons() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 4))
    }

    override suspend fun onFavSelectedFromPickup() {
        // A failed session read leaves both the route and the coupon untouched.
        when (val result = sessionProvider()) {
            is Result.ResultSuccess -> {
                val booking = result.data
                // The lambda ignores both addresses. It only makes showRouteOverview depend on
                // both being present.
                val routeShown = invokeIfBothNonNull(booking.pickup, booking.destination) { _, _ ->
                    showRouteOverview()
                }
                // without both addresses the selected coupon is cleared instead
                if (routeShown == null) {
                    clearSelectedCoupon()
                }
            }
            is Result.ResultError -> {
            }
        }
    }

    override fun showBookingRating(bookingId: String?) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(IdAction(bookingId, this, 0))
    }

    /**
     * findNavController throws IllegalArgumentException when the activity has no view with that id
     * and IllegalStateException when that view has no NavController. Both become null, so callers
     * can chain ?.navigate and skip the navigation instead of crashing. The callers in this class
     * invoke it from inside UI-thread blocks.
     */
    fun getNavController(): NavController? {
        val activity = activityContextProvider.getCurrentActivity() ?: return null
        return try {
            activity.findNavController(R.id.activity_booking_nav_host)
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IllegalStateException) {
            null
        }
    }

    /**
     * The session is cleared right after the stream completes and before the refreshes.
     * onOfferScreenDismissed clears it only after them.
     */
    suspend fun goBackToPickup() {
        bookingResult.await()
        sessionProvider.clear()
        bookingRepository.getBookingResult()
        getPricingUseCase()
        refreshHomeScreenUseCase()
        setMyBookingLoadedUseCase()
        fareRepository.getSurgeFare()
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 5))
    }

    override fun openUrl(url: String) {
        refreshEventsToastSink.open(url)
    }

    /**
     * This is a plain function, reached from the suspend paths onBookingConfirmed,
     * onPreBookingUpdateSucceeded and onBookingDetailsRequested.
     */
    fun showBookingDetails() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 6))
    }

    override fun openFleetDetails(fleetId: String) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // ActionRunnable takes the integer, the fleet id and this coordinator, in that order.
        activity.runOnUiThread(ActionRunnable(11, fleetId, this))
    }

    /**
     * It reads the session afresh. A booking that BookingChecks.isRideActive accepts posts
     * FlowAction 7, any other booking posts ScreenAction 5, and a failed read does nothing.
     */
    suspend fun goToElnoVia() {
        when (val result = sessionProvider()) {
            is Result.ResultSuccess -> {
                if (BookingChecks.isRideActive(result.data)) {
                    val activity = activityContextProvider.getCurrentActivity() ?: return
                    activity.runOnUiThread(FlowAction(this, 7))
                } else {
                    val activity = activityContextProvider.getCurrentActivity() ?: return
                    activity.runOnUiThread(ScreenAction(this, 5))
                }
            }
            is Result.ResultError -> {
            }
        }
    }

    override suspend fun onPaymentAuthorized() {
    }

    override suspend fun clearSelectedCoupon() {
        paymentMethodPicker(null)
    }

    override fun openPromoCodes() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 7))
    }

    override fun openNotes() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 2))
    }

    override fun openFleetSelection() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 6))
    }

    /**
     * The safe call lets the refresh in onOfferScreenDismissed run even without a current
     * activity. runOnUiThread runs the action at once when already on the UI thread and queues it
     * otherwise, so the action can run before or after that refresh.
     */
    override suspend fun dismissOfferScreen() {
        val activity = activityContextProvider.getCurrentActivity()
        activity?.runOnUiThread(FlowAction(this, 3))
        onOfferScreenDismissed()
    }

    override fun openVehicleTypes() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 5))
    }

    override fun openScheduleTime() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 4))
    }

    override fun selectFleet(fleetId: String) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // This TextAction constructor takes the fleet id first, unlike the one in showMessage,
        // which takes the coordinator first.
        activity.runOnUiThread(TextAction(fleetId, this))
    }

    override fun createFavourite(params: ContentAction.CreateFavourite) {
        // A new ActionDispatcher wraps flowNavigator on every call, and nothing is kept between
        // calls.
        ActionDispatcher(flowNavigator).dispatch(params)
    }

    override suspend fun navigateBackToPickup() {
        goBackToPickup()
    }

    override suspend fun checkAvailability(
        sunset: ZonedDateTime?,
        night: ZonedDateTime?
    ): Result<ZonedDateTime> {
        // Both times go to the picker unchanged, nulls included, and its Result is returned as it
        // is.
        return dateTimePicker.pickDate(sunset, night)
    }

    override fun addFavouriteAddress(favourite: DomainFavourite) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // FavouriteRunnable gets the integer, the favourite and this coordinator.
        activity.runOnUiThread(FavouriteRunnable(11, favourite, this))
    }

    override suspend fun checkSlot(time: ZonedDateTime?): Result<ZonedDateTime> {
        return dateTimePicker.pickTime(time)
    }

    override suspend fun showPrebookingSuccess() {
        // The reasons sheet takes the cancelled prebooking's id (its bookingId argument): the session's booking.
        val bookingId = (sessionProvider() as? Result.ResultSuccess)?.data?.bookingId
        // If the session read fails, the id is null and the navigation below still happens with a
        // null bookingId argument.
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // getNavController is called inside the UI-thread block, and a null controller
            // silently skips the navigation.
            getNavController()?.navigate(R.id.nav_graph_prebooking_confirmation_action_cancellation_reasons, bundleOf("bookingId" to bookingId))
        }
    }

    override fun openFavourites() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 6))
    }

    override suspend fun refreshMainView() {
        mainViewManager.onEvent(ContentAction.Acknowledge)
    }

    override fun openAddCard() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 7))
    }

    override fun showDialog(title: String?, message: String?) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // Title and message may each be null and are passed on as they are, after the integer.
        activity.runOnUiThread(PaymentAuthorizationAction(3, title, message, this))
    }

    override fun closeBookingOptions() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ScreenAction(this, 1))
    }

    override fun onCardSelected(card: DomainCard) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ActionRunnable(10, card, this))
    }

    /**
     * Unlike most members, this calls the activity directly instead of posting through
     * runOnUiThread.
     */
    override fun openAppSettings() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        val dependencies = coordinatorDependencies
        val intent = Intent()
        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
        // A "package" scheme Uri with the app's id is the form the APPLICATION_DETAILS_SETTINGS
        // action expects.
        intent.data = Uri.fromParts("package", dependencies.buildInfo.applicationId(), null)
        // The outcome comes back to the current activity's onActivityResult with request code 999.
        activity.startActivityForResult(intent, 999)
    }

    override fun openMainScreen() {
        val activity = activityContextProvider.getCurrentActivity()
        activity?.runOnUiThread(DialogAction(this, 3))
        // This route navigation runs whether or not there is a current activity; only the
        // DialogAction above needs one.
        flowNavigator.navigate(ActivityRoutes.main, null)
    }

    override fun openPickupMap() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 0))
    }

    override fun openDestinationMap() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 4))
    }

    override suspend fun showPriceChanged() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ScreenAction(this, 3))
    }

    override fun openFareEstimate() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 0))
    }

    override fun openAccount() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 1))
    }

    override fun openHelp() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(DialogAction(this, 0))
    }

    override fun openPassengerDetails() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 9))
    }

    override fun openFlightNumber() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(ScreenAction(this, 4))
    }

    override fun openAddressEdit() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 1))
    }

    override fun openBooking(id: String) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(IdAction(id, this, 1))
    }

    override suspend fun onBookingDetailsRequested() {
        showBookingDetails()
    }

    override suspend fun openAddressField(type: AddressFieldType?, requestFocus: Boolean) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // A null field type and the focus flag both reach AddressFieldAction unchanged.
        activity.runOnUiThread(AddressFieldAction(requestFocus, type, this))
    }

    /**
     * Any session failure falls back to booking details rather than ride tracking. Only a
     * successful, non-upcoming booking goes on to goToElnoVia.
     */
    override suspend fun onPreBookingUpdateSucceeded() {
        val result = sessionProvider()
        if (result !is Result.ResultSuccess) {
            showBookingDetails()
            return
        }
        if (result.data.status == BookingStatus2.UPCOMING_BOOKING) {
            showBookingDetails()
            return
        }
        goToElnoVia()
    }

    override fun openPaymentSelection() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 3))
    }

    override suspend fun closeActivity() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // finish is called directly on the calling thread, not posted like the other screen
        // changes.
        activity.finish()
    }

    override fun openBookingSummary() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 4))
    }

    override suspend fun onEvent(action: ContentAction?) {
        // The reset happens for every action, including null and the actions ignored below.
        resultProvider.reset()
        when (action) {
            is ContentAction.ElnoVia -> {
                goToElnoVia()
            }
            is ContentAction.BookingRating2 -> {
                showBookingRating(action.bookingId)
            }
            // These actions, and null, are accepted but lead nowhere from this method.
            ContentAction.Dismiss,
            is ContentAction.CreateFavourite,
            is ContentAction.DeprecationNotice,
            is ContentAction.EditFavourite,
            ContentAction.Acknowledge,
            null,
            is ContentAction.PrebookingPaymentAuthorization -> {
            }
        }
    }

    override suspend fun goToDelivery() {
        velveRen.await()
        // This runs only after velveRen's await() returns. The reservation coordinator then
        // receives the same Acknowledge action that refreshMainView sends to the main view.
        reservationView.onEvent(ContentAction.Acknowledge)
    }

    override suspend fun updateState() {
        // The state updater always receives true from here.
        coordinatorDependencies.stateUpdater.update(true)
    }

    override suspend fun showRouteOverview() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 2))
    }

    override fun openEmailVerification() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(NavigationAction(this, 8))
    }

    override fun openPhoneVerification() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 3))
    }

    override fun closeCurrentScreen() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(FlowAction(this, 0))
    }

    override suspend fun showNoDriversAvailable() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(SheetAction(this, 6))
    }

    /** The booking graph's NavController under the name the navigation runnables use. */
    fun getNavHostController(): NavController? = getNavController()

    /** The current activity's tracker under the name the navigation runnables use. */
    val activityHolder: ActivityContextProvider get() = activityContextProvider

    // The pickup sheet's steps (PickupSheetFlow) that have no member above.
    /** The sheet opens anew at its pickup destination with [type] focused. */
    override suspend fun goToAddressFromPickup(type: AddressFieldType) = openPickupSheet(type)

    /** Leaving the address editing: back to the sheet's pickup state. */
    override suspend fun dismissAddressFromPickup() = openPickupSheet(null)

    /** The actions on a saved place (edit, delete) are those of the favourites screen. */
    override fun goToFavouriteActions(favourite: DomainFavourite) = openManageFavourites(favourite)

    /**
     * Only params.favourite reaches the favourites screen; goToFavouriteActions passes its
     * favourite the same way.
     */
    override fun goToEditFavourite(params: ContentAction.EditFavourite) = openManageFavourites(params.favourite)

    /** The booking screen takes the device's position as the pickup again. */
    override suspend fun onCurrentLocationSelected() {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        // ViewModelProvider(activity) returns the BookingViewModel kept in the activity's store,
        // creating one if none exists. refreshLocation therefore reaches the instance shared by
        // everything scoped to this activity.
        activity.runOnUiThread { ViewModelProvider(activity)[BookingViewModel::class.java].refreshLocation() }
    }

    private fun openPickupSheet(field: AddressFieldType?) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // popUpTo the pickup destination with inclusive true removes any existing copy of it,
            // and all above it, before navigating. The back stack then ends in one fresh pickup
            // destination.
            val options = NavOptions.Builder().setPopUpTo(R.id.nav_graph_booking_pickup_address, true).build()
            // A null field, as dismissAddressFromPickup passes, opens the sheet with nothing
            // focused. A null controller skips the navigation.
            getNavController()?.navigate(R.id.nav_graph_booking_pickup_address, bundleOf("focusedField" to field), options)
        }
    }

    /**
     * It returns whatever flowNavigator.open returns and needs no current activity.
     */
    override fun goToAddCreditCard() = flowNavigator.open(ActivityRoutes.addCardRoute, null)

    private fun openManageFavourites(favourite: DomainFavourite) {
        // Only PaymentException is caught, so anything else thrown by open reaches the caller. The
        // log text names goToEditFavourite even when goToFavouriteActions led here.
        try {
            flowNavigator.open(ActivityRoutes.manageFavouritesRoute, bundleOf("favourite" to favourite))
        } catch (e: PaymentException) {
            // Thrown for a flow activity that isn't in the app (the favourites screens are a later issue's).
            AppLog.w(logTag(), "goToEditFavourite: the screen isn't built (${e.message})")
        }
    }

    // Closing a sheet or dialog of the offer screen from inside it.
    override fun onNotesDismissed() = closeIfShowing(R.id.nav_graph_booking_notes)

    override fun onCouponsDismissed() = closeIfShowing(R.id.nav_graph_booking_coupons)

    override fun onOfferListDismissed() = closeIfShowing(R.id.nav_graph_booking_offers)

    /**
     * Each call posts its own PopAction, queued in this order.
     */
    override fun onCaltaRixDismissed() {
        closeIfShowing(R.id.nav_graph_booking_flight_tracker)
        // prebook8c: the edit-prebooking screen's flight details sheet closes the same way.
        closeIfShowing(R.id.nav_graph_booking_edit_pre_booking_confirmation_flight_tracker)
    }

    override fun onCustomFieldsDismissed() = closeIfShowing(R.id.nav_graph_booking_custom_fields)

    override fun dismissPaymentSelector() = closeIfShowing(R.id.nav_graph_booking_offer_payment_methods)

    override fun onCreditCardActionsDismissed() = closeIfShowing(R.id.nav_graph_booking_offer_credit_card_actions)

    override suspend fun onBackFromPaymentAuthorizationPressed() =
        closeIfShowing(R.id.nav_graph_booking_booking_payment_authorization)

    override fun onBackFromPaymentAuthorizationOnPreAuthError() =
        closeIfShowing(R.id.nav_graph_booking_booking_payment_authorization)

    /** The offer screen's date sheet or the edit-prebooking screen's one, whichever shows, closes. */
    override fun onDateDismissed() {
        // Two independent PopActions are posted, the offer screen's date sheet first.
        closeIfShowing(R.id.nav_graph_booking_date)
        closeIfShowing(R.id.nav_graph_booking_edit_pre_booking_confirmation_date)
    }

    override suspend fun onBackFromEditPrebooking() =
        closeIfShowing(R.id.nav_graph_booking_edit_pre_booking_confirmation)

    override fun goToEditPrebookingVehicleSelection(fleetId: String) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread {
            // Navigates by action id with the fleet id as its argument; a null controller skips
            // it.
            getNavController()?.navigate(R.id.nav_graph_booking_action_edit_pre_booking_confirmation_vehicle_list,
                bundleOf("fleetId" to fleetId))
        }
    }

    /** The edit-prebooking screen's via search closed (OnViaAddressDismissedRef2). */
    fun onViaAddressDismissed() = onEditPrebookingAddressSearchDismissed()

    /** One of the edit-prebooking screen's address searches (pickup, via, destination) closed. */
    fun onEditPrebookingAddressSearchDismissed() {
        // Three PopActions are posted in a row, pickup first, then via, then destination.
        closeIfShowing(R.id.nav_graph_booking_search_prebooking_confirmation_pickup_address)
        closeIfShowing(R.id.nav_graph_booking_search_prebooking_confirmation_via_address)
        closeIfShowing(R.id.nav_graph_booking_search_prebooking_confirmation_destination_address)
    }

    /** The edit-prebooking screen's vehicle list closed (a vehicle chosen, or closed from inside). */
    fun onEditPrebookingVehicleListDismissed() =
        closeIfShowing(R.id.nav_graph_booking_edit_pre_booking_confirmation_vehicle_list)

    /** The booking's rating sheet (opened from the pickup sheet's rating banner) was closed from inside. */
    fun onRatingDismissed() = closeIfShowing(R.id.nav_graph_booking_booking_rating)

    /**
     * Every dismiss member above ends here. It posts a PopAction with the destination id on the UI
     * thread, and with no current activity nothing happens. No check of the current destination is
     * made in this method.
     */
    private fun closeIfShowing(destinationId: Int) {
        val activity = activityContextProvider.getCurrentActivity() ?: return
        activity.runOnUiThread(PopAction(this, destinationId))
    }
}
