/*
 * Drives a booking map screen: it picks a starting pickup point, reads the booking state (active,
 * draft or none) and turns it into a MapUiState that is emitted through pickupFooterUiEvents and
 * replayed by bookingScreenEvent. Device location goes through fetchCurrentLocation into
 * fetchLocationInfoForCoordinates, which reverse-geocodes the point, saves the booking, redraws
 * the map and then looks up the nearest vehicle's ETA for the pickup marker's chip. The mutable
 * booking, the two AtomicBoolean flags and the Job fields are shared by coroutines on the IO and
 * Main dispatchers. A new launch into journeyPublishJob, getClosestVehicleJob or locationJob
 * cancels the one before it. The second half exposes the same state and steps under the names used
 * by the app.booking3 code and the sheets.
 */
package booking

import address.AddressSaver
import address.AddressSaverImpl
import alerts.AlertUseCase
import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bookingdata.BookingRepository
import bookingdata.BookingRepositoryImpl
import app.booking.domain.DomainBooking
import bookingmodel.DomainVehicle
import bookingmodel.isInProgress
import bookingstate.GetBookingStateUseCase
import bookingstate.GetBookingStateUseCaseImpl
import booking.model.BottomSheetState
import cabs.NearbyCabsController
import cabs.NearbyCabsControllerImpl
import cancellation.CancellationFlow
import cancellation.CancellationFlowImpl
import chips.ChipGroupModel
import chips.ChipIcon
import app.model.ChipModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import connectivity.ConnectivityMonitor
import connectivity.ConnectivityMonitorImpl
import currentlocation.CurrentLocationProvider
import draftbooking.DraftBookingSource
import draftbooking.DraftBookingSourceImpl
import eta.EtaEstimate
import extensions.getString
import fares.FareRepository
import fares.FareRepositoryImpl
import fi.taksitampere.mobile.R
import location.Coordinates
import geocoding.ReverseGeocoder
import geocoding.ReverseGeocoderImpl
import io.UiAlert
import journeysharing.JourneySharingManager
import journeysharing.JourneySharingManagerImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import location.LocationProvider
import locationresult.LocationResult
import mapcontrol.MapController
import maputils.calculateBearing
import mapstate.AddressMarker
import mapstate.EtaMarkerContent
import mapstate.JourneySharingLayer
import app.map.model.MapMarker
import mapstate.MapSettings
import mapstate.MapUiState
import mapstate.MarkerPosition
import app.map.model.MarkerType
import mapstate.ScheduledMarkerContent
import mapstate.VehicleMarker
import mapstate.WaypointMarker
import markers.MarkerContent
import pickup.PickupLocationEvent
import places.PlacesClient
import places.PlacesClientImpl
import prebooking.PrebookingUseCase
import result.Completion
import result.Resource
import state.BookingState
import store.BookingDraftStore
import usecases.CancelAction
import usecases.DismissAction
import usecases.NavigationParamsUseCase
import usecases.SubmitRequestAction
import util.Event
import util.safeLet
import vehicles.VehicleRepository
import vehicles.VehicleRepositoryImpl
import java.util.concurrent.atomic.AtomicBoolean
import androidx.lifecycle.LiveData
import app.booking.domain.BookingStatus2
import app.booking.domain.DomainBookingDriverState
import app.booking3.PassThroughMapper
import app.booking3.updateUiWithCurrentBooking
import app.core.OneShotEvent
import app.map.model.AddressMapMarkerModel
import app.map.model.DriverMarkerModel
import app.map.model.MapModel
import app.model.BadgeModel
import app.result.UiState
import kotlinx.coroutines.CoroutineScope

/**
 * Concrete implementations come in through the constructor and are stored below as interface-typed
 * properties, so the rest of the class only uses the interfaces.
 */
class BookingViewModel(
    application: Application,
    bookingDraftStore: BookingDraftStore,
    navigationParamsUseCase: NavigationParamsUseCase,
    memoryMapController: NearbyCabsControllerImpl,
    val mapController: MapController,
    bookingStateUseCase: GetBookingStateUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    addressSaver: AddressSaverImpl,
    val locationProvider: LocationProvider,
    reverseGeocoder: ReverseGeocoderImpl,
    fareRepository: FareRepositoryImpl,
    vehicleRepository: VehicleRepositoryImpl,
    onCancel: CancelAction,
    onDismiss: DismissAction,
    onSubmitRequest: SubmitRequestAction,
    draftBookingSource: DraftBookingSourceImpl,
    placesClient: PlacesClientImpl,
    cancellationFlow: CancellationFlowImpl,
    connectivityMonitor: ConnectivityMonitorImpl,
    val alertUseCase: AlertUseCase,
    val prebookingUseCase: PrebookingUseCase,
    val currentLocationProvider: CurrentLocationProvider,
    journeySharingManager: JourneySharingManagerImpl
) : BookingBaseViewModel(application, bookingDraftStore, navigationParamsUseCase) {

    /**
     * Set by startJourneySharing from the session outcome so a second session is not started for a
     * trip; reset to false when the active-trip lookup returns an error.
     */
    var isJourneySharingStarted = false
    /**
     * Result of the last nearest-vehicle lookup for the resolved pickup. It is cleared to null
     * before each lookup, so the chip shows no ETA while the lookup runs or after it fails.
     */
    var closestVehicleEta: Int? = null
    /**
     * Exposed read-only as refreshJob.
     */
    var repeatBookingJob: Job? = null
    /**
     * Started when a pickup lookup completes normally; the previous one is cancelled first.
     */
    var getClosestVehicleJob: Job? = null
    /**
     * Holds the latest setupUiBasedOnCurrentBookingState launch; exposed as activeJob.
     */
    var setupJob: Job? = null
    /**
     * The pickup reverse-geocoding job. It is cancelled before each new lookup, so only the latest
     * map position is resolved.
     */
    var journeyPublishJob: Job? = null
    /**
     * The location polling loop started by startRefreshCurrentLocationJob.
     */
    var locationJob: Job? = null
    /**
     * Last successful polled position. It is set to null when a poll fails, so the next success
     * counts as a move.
     */
    var lastLocation: Coordinates? = null
    /**
     * Set by loadInitialPickup; its flag is true only when the provider's default coordinates were
     * used.
     */
    var currentBookingState: PickupLocationState? = null
    /**
     * True after a successful current-location fetch and false when permission is denied or
     * location is disabled; an Unavailable result leaves it unchanged. It is the first MapSettings
     * value in activeBookingMapState.
     */
    var hasBooking = false

    /**
     * These properties re-type the constructor arguments; the lambdas work because each action
     * type is callable as the function type it is stored under.
     */
    val nearbyCabsController: NearbyCabsController = memoryMapController
    val bookingStateUseCase: GetBookingStateUseCase = bookingStateUseCase
    val bookingRepository: BookingRepository = bookingRepository
    val addressSaver: AddressSaver = addressSaver
    val reverseGeocoder: ReverseGeocoder = reverseGeocoder
    val fareRepository: FareRepository = fareRepository
    val vehicleRepository: VehicleRepository = vehicleRepository
    val onCancel: () -> Unit = onCancel
    val onDismiss: () -> Unit = onDismiss
    val onSubmitRequest: suspend () -> Unit = onSubmitRequest
    val draftBookingSource: DraftBookingSource<EtaEstimate> = draftBookingSource
    val placesClient: PlacesClient<EtaEstimate> = placesClient
    val cancellationFlow: CancellationFlow = cancellationFlow
    val connectivityMonitor: ConnectivityMonitor = connectivityMonitor
    val journeySharingManager: JourneySharingManager = journeySharingManager

    /**
     * Written only through updatePickupMarker's update calls, so every marker change goes through
     * its loading-state check.
     */
    val pickupMarkerUiState = MutableStateFlow(CabMarkerUiState())
    /**
     * Eagerly started from the current value, so collectors always receive the latest marker
     * state.
     */
    val someCabMarkerUiState: StateFlow<CabMarkerUiState> =
        pickupMarkerUiState.asSharedFlow()
            .stateIn(viewModelScope, SharingStarted.Eagerly, pickupMarkerUiState.value)
    /**
     * Has no replay of its own. Because bookingScreenEvent subscribes eagerly, there is always a
     * collector, and emitted states are kept rather than dropped.
     */
    val pickupFooterUiEvents = MutableSharedFlow<MapUiState>()
    /**
     * Replays the last five map states to collectors that arrive late.
     */
    val bookingScreenEvent: SharedFlow<MapUiState> =
        pickupFooterUiEvents.asSharedFlow().shareIn(viewModelScope, SharingStarted.Eagerly, 5)

    /**
     * The booking being shown. It is replaced by setup and showMatchingDrivers, and its pickup
     * fields are changed in place by the pickup lookup on the IO dispatcher.
     */
    var booking = DomainBooking()

    // Minimum distance in metres the device has to move before the pickup is looked up again
    var distanceThreshold = 3.0f
    /**
     * Records whether the pickup follows the location. When it is false, updatePickupMarker clears
     * any loading spinner left on the marker.
     */
    val isEditingPickup = AtomicBoolean(false)
    /**
     * Drives the locate-me button. It becomes true when location is denied or disabled, when the
     * user moves the map, or when polling stops; it becomes false when polling starts or location
     * is unavailable.
     */
    val isEditingPickupState = AtomicBoolean(false)
    /**
     * A null value hides the locate-me button.
     */
    val locateMeButtonState = MutableLiveData<ChipModel?>()
    val alertState = MutableLiveData<Event<UiAlert>>()
    val someModelList = memoryMapController.nearbyCabs
    /**
     * Starts with a Disabled event so observers have a value before any location result.
     */
    val bookingEvents = MutableLiveData(Event<PickupLocationEvent>(PickupLocationEvent.Disabled))
    val bookingEvents2 = MutableLiveData<Event<BookingUiEvent.PickupResolved>>()
    val bookingEvents3 = MutableLiveData<Event<BookingUiEvent.EditPickup>>()
    val bookingEvents4 = MutableLiveData<Event<BookingUiEvent.EditDestination>>()
    val someModelState2 = MutableLiveData<Event<BookingUiEvent.EditStop>>()
    /**
     * The upcoming-bookings chip group and its badge, set by showUpcomingBookings.
     */
    val markerState = MutableLiveData<ChipGroupModel>()
    val someModelState = MutableLiveData<Event<BookingUiEvent.Reset>>()
    val markerState2 = MutableLiveData<ChipModel>()
    val markerState3 = MutableLiveData<ChipModel>()
    val markerState4 = MutableLiveData<ChipModel>()
    val markerState5 = MutableLiveData<ChipModel>()
    val screenEvents = MutableLiveData<Event<BookingUiEvent.Reset>>()
    /**
     * Null until something sets it; pickup lookups set it to WRAP.
     */
    val bottomSheetState = MutableStateFlow<BottomSheetState?>(null)

    /**
     * Only currentBookingState is updated here; the Completion result is dropped.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialPickup()
        }
    }

    /**
     * Maps each of the four location outcomes to hasBooking, the locate-me button, a pickup event
     * and the marker's availability. Only Success goes on to a pickup lookup.
     */
    private suspend fun fetchCurrentLocation() {
        val isSilent = false
        when (val result = locationProvider.getCurrentLocation(false)) {
            is LocationResult.Success -> {
                hasBooking = true
                val coordinates = result.coordinates
                // Moves the camera to the new point; isApproximate is passed on to the
                // nearest-vehicle ETA lookup.
                fetchLocationInfoForCoordinates(coordinates.latitude, coordinates.longitude, true, result.isApproximate)
                if (result.isApproximate) {
                    bookingEvents.postValue(Event(PickupLocationEvent.LowAccuracy))
                }
                updateLocateMeButton(isEditingPickupState.get())
            }
            is LocationResult.PermissionDenied -> {
                hasBooking = false
                // This is the same AtomicBoolean instance, so setting it changes the shared flag.
                val locateMeVisible = isEditingPickupState
                locateMeVisible.set(true)
                showLocateMeButton(locateMeVisible.get()) { refreshLocation() }
                bookingEvents.postValue(Event(PickupLocationEvent.PermissionDenied))
                // Marks the location unavailable, which also stops a loading spinner on the pickup
                // marker.
                updatePickupMarker(false)
            }
            is LocationResult.Disabled -> {
                hasBooking = false
                val locateMeVisible = isEditingPickupState
                locateMeVisible.set(true)
                showLocateMeButton(locateMeVisible.get()) { refreshLocation() }
                updatePickupMarker(false)
                if (!isSilent) {
                    bookingEvents.postValue(Event(PickupLocationEvent.LocationDisabled))
                }
            }
            is LocationResult.Unavailable -> {
                // Unlike the denied and disabled cases, this case hides the locate-me button and
                // leaves hasBooking as it was.
                isEditingPickupState.set(false)
                updateLocateMeButton(isEditingPickupState.get())
                bookingEvents.postValue(Event(PickupLocationEvent.Unavailable))
                updatePickupMarker(false)
            }
        }
    }

    // Falls back to the provider's default coordinates when no current location can be obtained
    private suspend fun loadInitialPickup(): Completion {
        val result = locationProvider.getCurrentLocation(true)
        if (result is LocationResult.Success) {
            // False means a real device location was found.
            currentBookingState = PickupLocationState(result.coordinates, false)
            return Completion.Success
        }
        val coordinates = currentLocationProvider.getDefaultCoordinates()
        currentBookingState = PickupLocationState(coordinates, true)
        // A Failure is what makes resolvePickupAddress report a UiError.
        return Completion.Failure(null)
    }

    /**
     * Builds the map for a booking that has a driver. The pickup card is placed against the
     * driver's position, the car's bearing comes from the previous booking's driver, and the
     * journey-sharing layer is added only when a trip id has a session.
     */
    private fun activeBookingMapState(booking: DomainBooking, previousBooking: DomainBooking?): MapUiState {
        val settings = MapSettings(hasBooking, false, true, false, null, true)
        val vehicle = booking.driver
        val position = markerPosition(booking.pickupAddress?.coordinates, vehicle?.location?.coordinates)
        val pickupMarker = createAddressMarker(
            MarkerType.PICKUP,
            position,
            booking.pickupAddress,
            eta = booking.eta?.minutes,
            isLocked = true
        )
        // With no nearby job, the address is null, so the marker has null coordinates and an empty
        // description.
        val jobNearbyMarker = createAddressMarker(
            MarkerType.JOB_NEARBY,
            MarkerPosition.BOTTOM,
            booking.nearbyJob?.address,
            eta = booking.eta?.minutes,
            isLocked = true
        )
        val vehicleMarker = vehicleMarker(vehicle, previousBooking?.driver)
        // Stays null if the booking has no journey sharing, no trip id, or the manager returns no
        // session.
        val journeySharingLayer = booking.journeySharing?.tripId
            ?.let { journeySharingManager.getSession(it) }
            ?.let { JourneySharingLayer(it) }
        // In the active view there is no destination marker, no waypoints, no route segments and
        // no nearby cabs.
        return MapUiState(
            settings, pickupMarker, null, jobNearbyMarker, null, emptyList(), vehicleMarker, false, emptyList(),
            journeySharingLayer
        )
    }

    /**
     * The controller is started only once the pickup has coordinates.
     */
    private fun startNearbyCabsForPickup() {
        val coordinates = booking.pickupAddress?.coordinates
        if (coordinates != null) {
            nearbyCabsController.start(viewModelScope, coordinates)
        }
    }

    /**
     * Badge examples: a null list or 0 bookings gives null, 3 gives "3", and 12 gives "9+". The
     * chip is assigned on the main thread because LiveData.value must be set there.
     */
    private suspend fun showUpcomingBookings(bookings: List<*>?) {
        val badge = if (bookings != null) {
            val size = bookings.size
            if (size in 1..9) {
                size.toString()
            } else if (size != 0 && size > 9) {
                "9+"
            } else {
                null
            }
        } else {
            null
        }
        withContext(Dispatchers.Main) {
            markerState.value = ChipGroupModel(bookings, badge)
        }
    }

    /**
     * Emits from a viewModelScope coroutine, which runs on the main dispatcher, so callers do not
     * have to suspend.
     */
    private fun emitMapState(mapState: MapUiState) {
        viewModelScope.launch {
            pickupFooterUiEvents.emit(mapState)
        }
    }

    /**
     * A null address gives null coordinates and an empty description. Scheduled markers ignore
     * eta, and EtaMarkerContent's flag is true only when an eta is given.
     */
    private fun createAddressMarker(
        type: MarkerType,
        position: MarkerPosition,
        address: DomainAddress?,
        isScheduled: Boolean = false,
        eta: Int? = null,
        isLocked: Boolean = false,
        onClick: () -> Unit = {}
    ): AddressMarker {
        val coordinates = address?.coordinates
        val description = address?.description ?: ""
        val content: MarkerContent = when (isScheduled) {
            true -> ScheduledMarkerContent()
            false -> EtaMarkerContent(eta != null, eta)
        }
        return AddressMarker(coordinates, onClick, description, type, position, content, false, isLocked)
    }

    // The bearing is taken from the current towards the previous position, so it is turned around
    private fun vehicleMarker(vehicle: DomainVehicle?, previousVehicle: DomainVehicle?): VehicleMarker {
        val coordinates = vehicle?.location?.coordinates
        val currentCoordinates = vehicle?.location?.coordinates
        val previousCoordinates = previousVehicle?.location?.coordinates
        // A bearing is produced only when the car has a current position that differs from the
        // previous one; a missing previous position also counts as a change. As an example, if
        // calculateBearing returns 90, the marker gets 270.
        val bearing = if (currentCoordinates != previousCoordinates && currentCoordinates != null) {
            calculateBearing(currentCoordinates, previousCoordinates)?.let { it.toFloat() + 180 }
        } else {
            null
        }
        return VehicleMarker(coordinates, bearing, vehicle?.iconUrl)
    }

    /**
     * Example: a first point at latitude 61.5 and a second at 61.4 gives BOTTOM; equal latitudes
     * give TOP.
     */
    private fun markerPosition(position1: Coordinates?, position2: Coordinates?): MarkerPosition =
        safeLet(position1, position2) { safePosition1, safePosition2 ->
            when (safePosition1.latitude > safePosition2.latitude) {
                true -> MarkerPosition.BOTTOM
                false -> MarkerPosition.TOP
            }
        } ?: MarkerPosition.BOTTOM

    /**
     * Builds the planning map with pickup, optional waypoints, destination and the route between
     * them. No driver marker or journey layer is shown.
     */
    private fun bookingMapState(
        booking: DomainBooking,
        moveCamera: Boolean = false,
        showNearbyCabs: Boolean = false
    ): MapUiState {
        val settings = MapSettings(false, true, false, moveCamera, null, false)
        val pickupPosition = markerPosition(booking.pickupAddress?.coordinates, booking.destinationAddress?.coordinates)
        // Only an immediate booking (no pickupTime) shows an ETA; a scheduled pickup gets
        // ScheduledMarkerContent instead.
        val eta = when (booking.pickupTime == null) {
            true -> booking.eta?.minutes
            false -> null
        }
        // Without a destination there is no route yet: the pin in the middle of the map shows the pickup.
        val pickupMarker = createAddressMarker(
            MarkerType.PICKUP,
            pickupPosition,
            booking.pickupAddress,
            booking.pickupTime != null,
            eta,
            onClick = { bookingEvents3.postValue(Event(BookingUiEvent.EditPickup)) }
        ).copy(isVisible = booking.destinationAddress != null)
        // The arguments are reversed relative to the pickup marker, so the two cards sit on
        // opposite sides. For example, pickup at 61.5 and destination at 61.4 puts the pickup card
        // at BOTTOM and the destination card at TOP.
        val destinationMarker = createAddressMarker(
            MarkerType.DESTINATION,
            markerPosition(booking.destinationAddress?.coordinates, booking.pickupAddress?.coordinates),
            booking.destinationAddress,
            onClick = { bookingEvents4.postValue(Event(BookingUiEvent.EditDestination)) }
        )
        // Stops are numbered from 1. A null waypoint list stays null in the MapUiState.
        val waypointMarkers = booking.waypoints?.mapIndexed { index, address ->
            WaypointMarker(
                address.coordinates,
                { someModelState2.postValue(Event(BookingUiEvent.EditStop(address))) },
                index + 1
            )
        }
        // Any journey-sharing session is stopped whenever the planning view is drawn.
        journeySharingManager.stopSession()
        // Segments join each marker to the next in the order pickup, waypoints, destination. With
        // two waypoints, the four markers give three segments. The pickup is included even while
        // it is invisible.
        val routeSegments = ArrayList<Pair<MapMarker, MapMarker>>()
        val markers = ArrayList<MapMarker>()
        markers.add(pickupMarker)
        if (waypointMarkers != null) {
            markers.addAll(waypointMarkers)
        }
        markers.add(destinationMarker)
        var previousMarker: MapMarker? = null
        for (marker in markers) {
            if (previousMarker != null) {
                routeSegments.add(Pair(previousMarker, marker))
            }
            previousMarker = marker
        }
        // updateMapState asks for nearby cabs only while the booking has no destination.
        val nearbyCabs = if (showNearbyCabs) nearbyCabsController.getMarkers() else emptyList()
        return MapUiState(
            settings, pickupMarker, destinationMarker, null, waypointMarkers, routeSegments, null, showNearbyCabs,
            nearbyCabs, null
        )
    }

    /**
     * Every locate-me chip shown through this method calls refreshLocation when tapped.
     */
    private fun updateLocateMeButton(isVisible: Boolean) {
        showLocateMeButton(isVisible) { refreshLocation() }
    }

    /**
     * Applies transform to the pickup marker. When isAvailable is null, the flag keeps its value.
     * If the location is not available and the marker is still loading, the spinner is cleared.
     * For example, a lookup that started a spinner followed by a denied permission ends with
     * isLoading false.
     */
    private fun updatePickupMarker(
        isAvailable: Boolean? = null,
        transform: (AddressMarker) -> AddressMarker = { it }
    ) {
        val locationAvailable = isEditingPickup
        if (isAvailable != null) {
            locationAvailable.set(isAvailable)
        }
        pickupMarkerUiState.update { CabMarkerUiState(transform(it.pickupMarker)) }
        if (!locationAvailable.get() && pickupMarkerUiState.value.pickupMarker.isLoading) {
            pickupMarkerUiState.update { CabMarkerUiState(it.pickupMarker.copy(isLoading = false)) }
        }
    }

    /**
     * The choice of map depends on whether a driver is assigned. Nearby cabs are requested only
     * while the booking has no destination.
     */
    private suspend fun updateMapState(booking: DomainBooking, previousBooking: DomainBooking?, moveCamera: Boolean) {
        withContext(Dispatchers.Main) {
            val mapState = if (booking.driver != null) {
                activeBookingMapState(booking, previousBooking)
            } else {
                bookingMapState(booking, moveCamera, booking.destinationAddress == null)
            }
            emitMapState(mapState)
        }
    }

    /**
     * Starts three independent jobs: refresh the upcoming-bookings badge, resume nearby cabs while
     * a pickup is set without a destination, and process a pending prebooking after a 3-second
     * delay.
     */
    override fun refresh() {
        clearErrors()
        viewModelScope.launch(Dispatchers.IO) {
            val bookings = withContext(Dispatchers.IO) { bookingRepository.getUpcomingBookings() }
            showUpcomingBookings(bookings)
        }
        viewModelScope.launch(Dispatchers.IO) {
            val currentBooking = booking
            if (currentBooking.pickupAddress != null && currentBooking.destinationAddress == null) {
                nearbyCabsController.resume(viewModelScope)
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            if (!prebookingUseCase.isPending()) {
                return@launch
            }
            delay(3000L)
            prebookingUseCase.process()
        }
    }

    /**
     * Does nothing while the booking is in progress. Otherwise it shows a loading spinner on the
     * pickup, geocodes the point, and on success saves the booking as unconfirmed and redraws the
     * map. After a normal finish, it fetches the nearest vehicle's ETA for the marker chip.
     */
    fun fetchLocationInfoForCoordinates(
        latitude: Double,
        longitude: Double,
        moveCamera: Boolean,
        isApproximate: Boolean
    ) {
        if (booking.isInProgress()) {
            return
        }
        viewModelScope.launch(Dispatchers.Main) {
            bottomSheetState.value = BottomSheetState.WRAP
        }
        journeyPublishJob?.cancel()
        journeyPublishJob = viewModelScope.launch(Dispatchers.IO) {
            updatePickupDescription(null, true)
            // Acts as a debounce together with the cancel above. For example, three calls within
            // one second cancel the first two during this delay, and only the last point is
            // geocoded.
            delay(1000L)
            val result = reverseGeocoder.reverseGeocode(latitude, longitude)
            if (result !is Resource.Success) {
                // On failure the pickup shows the empty-state label and the saved address is
                // reset. The job still completes normally, so the completion handler below runs.
                updatePickupDescription(getString(R.string.pickup_address_empty_state_label), false)
                addressSaver.reset()
                return@launch
            }
            val geocodedAddress = result.data
            // Plus-code results are shown under the unnamed-road label.
            val resolvedAddress = if (geocodedAddress.isPlusCode) {
                geocodedAddress.copy(description = getString(R.string.pickup_address_unnamed_road))
            } else {
                geocodedAddress
            }
            // Set before startNearbyCabsForPickup so the controller starts at the geocoded
            // coordinates.
            booking.pickupAddress = resolvedAddress
            viewModelScope.launch(Dispatchers.Main) {
                bottomSheetState.value = BottomSheetState.WRAP
            }
            startNearbyCabsForPickup()
            // The stored pickup keeps the exact map coordinates instead of the geocoder's
            // coordinates.
            val pickupAddress = resolvedAddress.copy(coordinates = Coordinates(latitude, longitude))
            booking.pickupAddress = pickupAddress
            updatePickupDescription(pickupAddress.description, false)
            val currentBooking = booking
            // Moving the pickup always clears an earlier confirmation before the booking is saved.
            currentBooking.isPickupConfirmed = false
            bookingRepository.saveBooking(currentBooking)
            updateMapState(booking, null, moveCamera)
        }.apply {
            // The throwable is null only on normal completion, which includes the early return
            // after a failed geocode. A cancelled lookup gets a CancellationException, so none of
            // this runs.
            invokeOnCompletion { throwable ->
                if (throwable == null) {
                    bookingEvents2.postValue(Event(BookingUiEvent.PickupResolved))
                    closestVehicleEta = null
                    // Clears the chip's ETA before the new lookup starts.
                    updatePickupMarker(transform = { it.copy(chip = EtaMarkerContent(false, null)) })
                    getClosestVehicleJob?.cancel()
                    getClosestVehicleJob = viewModelScope.launch {
                        closestVehicleEta =
                            vehicleRepository.getClosestVehicleEta(Coordinates(latitude, longitude), isApproximate)
                    }.apply {
                        // Runs whether the ETA lookup succeeds, fails or is cancelled. On failure
                        // closestVehicleEta is still null, so the chip shows no ETA.
                        invokeOnCompletion {
                            updatePickupMarker(transform = { marker ->
                                marker.copy(chip = EtaMarkerContent(closestVehicleEta != null, closestVehicleEta))
                            })
                        }
                    }
                }
            }
        }
    }

    /**
     * A result that is neither success nor error returns without touching the flag. A missing trip
     * or trip id, or a session that is already started, also returns early.
     */
    suspend fun startJourneySharing(activity: BookingActivity) {
        val result = bookingStateUseCase.getActiveTrip()
        if (result !is Resource.Success) {
            if (result is Resource.Error) {
                isJourneySharingStarted = false
            }
            return
        }
        val trip = result.data ?: return
        val tripId = trip.tripId
        if (tripId == null || isJourneySharingStarted) {
            return
        }
        val application = getApplication<Application>()
        val outcome = journeySharingManager.startSession(activity, application, tripId)
        isJourneySharingStarted = when (outcome) {
            Completion.Success -> true
            is Completion.Failure -> false
        }
    }

    fun retry() {
        clearErrors()
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * Posts the Reset event before the booking is reloaded.
     */
    fun resetBooking() {
        screenEvents.postValue(Event(BookingUiEvent.Reset))
        setupUiBasedOnCurrentBookingState()
    }

    /**
     * Always shows the loading spinner. A move by the user also stops location polling, shows the
     * locate-me button and marks the pickup as following the map.
     */
    fun startPickupUpdate(isMapMovedByUser: Boolean) {
        updatePickupDescription(null, true)
        if (isMapMovedByUser) {
            stopRefreshCurrentLocationJob()
            val locateMeVisible = isEditingPickupState
            locateMeVisible.set(true)
            updateLocateMeButton(locateMeVisible.get())
            updatePickupMarker(true)
            val vehicle = booking.driver
        }
    }

    /**
     * A null sheet state counts as not hidden, so the map is redrawn without moving the camera.
     */
    fun onBottomSheetResized() {
        if (bottomSheetState.value != BottomSheetState.HIDDEN) {
            viewModelScope.launch {
                updateMapState(booking, null, false)
            }
        }
    }

    /**
     * Starts polling and also runs one immediate location fetch in parallel.
     */
    fun refreshLocation() {
        startRefreshCurrentLocationJob()
        viewModelScope.launch(Dispatchers.IO) {
            fetchCurrentLocation()
        }
    }

    /**
     * With an active booking, the map is built before booking is replaced, so the car's bearing is
     * taken against the previous driver's position. A draft fetches the location only when it has
     * no pickup; no booking starts from an empty one and fetches the location.
     */
    fun setupUiBasedOnCurrentBookingState() {
        setupJob = viewModelScope.launch(Dispatchers.IO) {
            startPickupUpdate(false)
            when (val state = bookingStateUseCase.getBookingState()) {
                is BookingState.Active -> {
                    updateMapState(state.booking, booking, true)
                    booking = state.booking
                }
                is BookingState.Draft -> {
                    val draftBooking = state.booking
                    booking = draftBooking
                    updateMapState(draftBooking, null, true)
                    if (booking.pickupAddress == null) {
                        fetchCurrentLocation()
                    }
                }
                is BookingState.None -> {
                    val emptyBooking = DomainBooking()
                    booking = emptyBooking
                    updateMapState(emptyBooking, null, true)
                    fetchCurrentLocation()
                }
            }
        }
    }

    // Polls the device location and looks up the pickup again once it moved further than the threshold
    fun startRefreshCurrentLocationJob() {
        // Only the flag is cleared here; the button is not updated.
        isEditingPickupState.set(false)
        locationJob?.cancel()
        locationJob = viewModelScope.launch {
            // Loops until locationJob is cancelled; the delay at the end is where cancellation
            // takes effect.
            while (true) {
                val coordinatesResult = withContext(Dispatchers.IO) {
                    locationProvider.getCurrentLocation(false)
                }
                if (coordinatesResult is LocationResult.Success) {
                    updatePickupMarker(true)
                    val previousLocation = lastLocation
                    val distance = if (previousLocation != null) {
                        val location = Location("")
                        location.latitude = previousLocation.latitude
                        location.longitude = previousLocation.longitude
                        val newCoordinates = coordinatesResult.coordinates
                        val newLocation = Location("")
                        newLocation.latitude = newCoordinates.latitude
                        newLocation.longitude = newCoordinates.longitude
                        // The distance is in metres. With a threshold of 3.0, a move of 2.5
                        // triggers no lookup and a move of 4.0 does.
                        location.distanceTo(newLocation)
                    } else {
                        null
                    }
                    // The first fix after a start or a failed poll has no previous position and
                    // always counts as moved.
                    val hasMoved = distance == null || distance > distanceThreshold
                    lastLocation = coordinatesResult.coordinates
                    if (hasMoved) {
                        fetchCurrentLocation()
                    }
                } else {
                    lastLocation = null
                }
                delay(3000L)
            }
        }
    }

    fun stopRefreshCurrentLocationJob() {
        // The button is shown only when polling was actually running.
        if (locationJob?.isActive == true) {
            locationJob?.cancel()
            val locateMeVisible = isEditingPickupState
            locateMeVisible.set(true)
            updateLocateMeButton(locateMeVisible.get())
        }
    }

    fun showLocateMeButton(isVisible: Boolean, onClick: () -> Unit) {
        val chip = if (isVisible) {
            val text = getString(R.string.pickup_screen_button_locateMe_accessibility)
            val icon = ChipIcon(text, R.drawable.ic_crosshair)
            ChipModel(icon, false, onClick)
        } else {
            null
        }
        locateMeButtonState.postValue(chip)
    }

    /**
     * A null description is shown as an empty string.
     */
    fun updatePickupDescription(description: String?, isLoading: Boolean) {
        updatePickupMarker(transform = { marker ->
            marker.copy(description = description ?: "", isLoading = isLoading)
        })
    }

    // --- The screen's state and steps under the names the booking map code (app.booking3) and
    // the sheets use ---

    /** Set when the passenger starts moving the map by hand, until the map comes to rest. */
    var isMapMovedByUser = false

    /** The menu button's badge: shown while the passenger has bookings under way. */
    val activeBookingsBadge = MutableLiveData<BadgeModel>()

    /** The size the bottom sheet should take. */
    val bottomSheetMode: MutableStateFlow<BottomSheetState?> get() = bottomSheetState

    /** One-off events of the pickup sheet's address fields. */
    val pickupEvents: MutableLiveData<Event<PickupLocationEvent>> get() = bookingEvents
    val dropoffEvents = MutableLiveData<OneShotEvent<app.booking3.BookingUiEvent>>()
    val cancelEvents = MutableLiveData<OneShotEvent<app.booking3.BookingUiEvent>>()

    /** The status of the booking under way; null while there is none. */
    val bookingStatusState = MutableLiveData<BookingStatus2?>()

    /** The chips of the screen's buttons. */
    val backChipState = MutableLiveData<ChipModel?>()
    val waypointState = MutableLiveData<ChipModel?>()
    val dropoffMarkerState = MutableLiveData<ChipModel?>()
    val etaMarkerState = MutableLiveData<ChipModel?>()
    /**
     * These sheet properties are read-only views over the chip LiveData above; for example,
     * rideStatusSheet follows whatever showLocateMeButton posts.
     */
    val bookingErrorSheet: LiveData<ChipModel?> get() = backChipState
    val rideStatusSheet: LiveData<ChipModel?> get() = locateMeButtonState
    val journeyDetailsSheet: LiveData<ChipModel?> get() = waypointState
    /** The delivery chip (the pickup sheet's primary banner) and the pair and pay chip (its secondary banner). */
    val bookingSummarySheet: LiveData<ChipModel?> get() = dropoffMarkerState
    val paymentDetailsSheet: LiveData<ChipModel?> get() = etaMarkerState

    /**
     * These are views over fields in the first half. The setters write the same backing fields, so
     * both names always hold the same value.
     */
    val currentBooking: DomainBooking get() = booking
    val isBookingActive: Boolean get() = hasBooking
    val lastKnownPosition: Coordinates? get() = lastLocation
    var pendingEta: Int?
        get() = closestVehicleEta
        set(value) {
            closestVehicleEta = value
        }
    var fetchResult: PickupLocationState?
        get() = currentBookingState
        set(value) {
            currentBookingState = value
        }
    var minMoveDistance: Float
        get() = distanceThreshold
        set(value) {
            distanceThreshold = value
        }
    val refreshJob: Job? get() = repeatBookingJob
    var activeJob: Job?
        get() = setupJob
        set(value) {
            setupJob = value
        }
    val mapEventsFlow: SharedFlow<MapUiState> get() = bookingScreenEvent
    val mapEventChannel: MutableSharedFlow<MapUiState> get() = pickupFooterUiEvents
    val prebookingAuthorizationUseCase: PrebookingUseCase get() = prebookingUseCase

    /** Runs block on the main thread in the view model's scope. */
    fun _ui(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(Dispatchers.Main, block = block)

    /**
     * Updates the pickup marker in the middle of the map; isAvailable (when given) records whether
     * the pickup follows the map, and onError transforms the marker.
     */
    fun updatePickupMarkerState(
        isAvailable: Boolean? = null,
        onError: (AddressMarker) -> AddressMarker = PassThroughMapper,
    ) = updatePickupMarker(isAvailable, onError)

    /** Shows the current booking on the map and the sheets. */
    fun updateBookingUi(currentBooking: DomainBooking) = updateUiWithCurrentBooking(currentBooking, null, false)

    /** Hides the chip telling that the booking's car comes by way of another job. */
    fun onDismissDeviatedBookingClicked() {
        // A null value hides the waypoint chip.
        waypointState.postValue(null)
    }

    fun buildJourneyPreview(currentBooking: DomainBooking, oldBooking: DomainBooking?): MapModel =
        activeBookingMapState(currentBooking, oldBooking)

    /**
     * isShortWait is passed through as the showNearbyCabs flag.
     */
    fun buildBookingJourney(booking: DomainBooking, moveCamera: Boolean = false, isShortWait: Boolean = false): MapModel =
        bookingMapState(booking, moveCamera, isShortWait)

    fun publishJourney(mapState: MapModel) = emitMapState(mapState)

    /**
     * Returns a marker with a no-op click that is hidden unless isVisible is true.
     */
    fun createMapMarker(
        type: MarkerType,
        position: MarkerPosition,
        address: DomainAddress?,
        isVisible: Boolean = false,
    ): AddressMapMarkerModel = createAddressMarker(type, position, address).copy(isVisible = isVisible)

    /** Moves the camera back to the booking's pickup. */
    fun centerMapOnPickup() {
        viewModelScope.launch { updateMapState(booking, null, true) }
    }

    /** Finds where the pickup starts; an error when only the fleet's default point is known. */
    suspend fun resolvePickupAddress(): UiState =
        when (loadInitialPickup()) {
            // This also resets currentBookingState, as loadInitialPickup always does.
            Completion.Success -> UiState.UiIdle
            is Completion.Failure -> UiState.UiError()
        }

    /** Draws the booking's content on the map again, without moving the camera. */
    fun updateMapContent() {
        viewModelScope.launch { updateMapState(booking, null, false) }
    }

    suspend fun fetchBookingsInProgress(): List<DomainBooking>? = bookingStateUseCase.getBookingsInProgress()

    /** Follows the booking that is still waiting for a driver. */
    fun showMatchingDrivers(bookings: List<DomainBooking>) {
        // If no booking is waiting for a driver, booking and the UI stay unchanged.
        val matching = bookings.firstOrNull { it.isMatchingDriverBooking() } ?: return
        val previous = booking
        // The previous booking is passed on so the car's bearing is taken against it.
        booking = matching
        updateUiWithCurrentBooking(matching, previous, false)
    }

    /** No booking waits for a driver: the pickup sheet stays as it is. */
    fun showNoMatchingDrivers() {
        bookingStatusState.postValue(null)
    }

    /** Takes the state of the bookings under way back up: the status of the first one. */
    fun restoreBookingState(bookings: List<DomainBooking>) {
        // An empty list posts a null status.
        bookingStatusState.postValue(bookings.firstOrNull()?.status)
    }

    /** Takes the screen's journey sharing back up on a new activity. */
    suspend fun restoreActivityState(activity: BookingActivity) = startJourneySharing(activity)

    /** Leaves the booking being made and starts over from the pickup. */
    fun dismissBooking() = resetBooking()

    /** Reads the booking again after an error. */
    fun reloadBooking() = retry()

    /** The pickup sheet's steps: refresh the booking, and set the screen up for its state. */
    fun refreshBooking() = refresh()

    fun setupUiForBookingState() = setupUiBasedOnCurrentBookingState()

    /** Content updates for the pickup sheet, which rebuilds its route from the saved booking. */
    val navigationEvents: MutableLiveData<OneShotEvent<app.booking3.BookingUiEvent>> get() = dropoffEvents

    /**
     * Static versions of the marker-position and car-bearing rules, usable without a view model.
     */
    companion object {
        /**
         * The first marker's card goes BOTTOM when it lies north of the second (higher
         * latitude), and TOP otherwise; BOTTOM when either point is missing.
         */
        fun resolveMarkerAnchor(position1: Coordinates?, position2: Coordinates?): MarkerPosition =
            safeLet(position1, position2) { first, second ->
                if (first.latitude > second.latitude) MarkerPosition.BOTTOM else MarkerPosition.TOP
            } ?: MarkerPosition.BOTTOM

        /**
         * The driver's car at its current position, turned the way it moved since the previous
         * state (no bearing when it has not moved).
         */
        fun buildBearingInfo(driver: DomainBookingDriverState, previous: DomainBookingDriverState?): DriverMarkerModel {
            val current = driver.location?.coordinates
            // No bearing is given when the driver has no position or has not moved. Example: a
            // calculateBearing result of 45 becomes 225.
            val bearing = if (current != null && current != previous?.location?.coordinates) {
                // calculateBearing runs from the current towards the previous point; 180 degrees
                // turn it into the direction of travel.
                calculateBearing(current, previous?.location?.coordinates)?.let { it.toFloat() + 180 }
            } else {
                null
            }
            // The driver's reference and icon are carried over to the marker unchanged.
            return DriverMarkerModel(driver.reference, current, bearing, driver.markerIconUrl)
        }
    }
}
