package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.binding.ActivityBookingBinding
import app.booking3.BookingActivityInjector
import app.paymentauthorization.PaymentAuthorizationDialogFragment
import app.booking3.BookingViewModel
import app.booking3.MapSetupCallback
import app.booking3.NavigationDestinationListener
import app.booking3.PeekHeightUpdater
import app.booking3.initialize
import app.booking3.observeMapEvents
import app.booking3.onDestinationMarkerClicked
import app.booking3.onPickupMarkerClicked
import app.booking3.setupMapUiAsync
import app.booking3.showGoogleFleetSession
import app.booking3.updateDriverMarker
import app.map.marker.DriverMapMarkerOptions
import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarker
import app.map.model.MapModel
import app.map.model.MarkerType
import app.map.model.ViaMapMarkerModel
import app.model.BadgeModel
import app.ui.theme.AppTheme
import com.belronex.passengerapp.presentation.base.BaseFragment
import com.belronex.passengerapp.presentation.screens.menuMainActivity.MenuBaseActivity
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerController
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManagerHolder
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch
import location.Coordinates
import app.map.ui.anchorForDirection
import app.map.ui.mapMarkerContent

/**
 * The booking screen: the map with the pickup pin and the booking's markers, the buttons around it,
 * and the bottom sheet that hosts the booking navigation graph (starting on the pickup sheet), all
 * inside the side menu of [MenuBaseActivity]. Its activity component (app.di4.ActivityCImpl) injects
 * its booking view model and the menu's view model through [BookingActivityInjector]; it also builds
 * the components of the sheet's fragments.
 */
class BookingActivity :
    MenuBaseActivity<BookingViewModel>(BookingViewModel::class.java),
    GeneratedComponentManagerHolder {

    lateinit var binding: ActivityBookingBinding
    lateinit var bottomSheetBehaviour: BlockableBottomSheetBehaviour<View>

    /** The booking view model under the names the map code and the sheet contents use. */
    val bookingViewModel: BookingViewModel get() = viewModel
    val viewModelOf: BookingViewModel get() = viewModel

    /** The map, once the map view has handed it over (see MapReadyCallback). */
    var map: ConsumerGoogleMap? = null

    /** The map where it must already be there (map content applied after the map is ready). */
    val theMap: ConsumerGoogleMap get() = checkNotNull(map) { "The map is not ready yet" }

    /** The journey-sharing controller of the map; also kept as [raltaRaController] once known. */
    var consumerController: ConsumerController? = null
        set(value) {
            field = value
            if (value != null) raltaRaController = value
        }
    lateinit var raltaRaController: ConsumerController

    /** The markers and shapes this screen has put on the map. */
    val markers = BookingMapMarkers()
    var pendingMarkerOptions: MarkerOptions? = null
    var pickupMarkerOptions: MarkerOptions? = null
    val lazyBannerController: Lazy<DriverMapMarkerOptions> = lazy { DriverMapMarkerOptions(this) }
    val driverMapMarkerOptions: Lazy<DriverMapMarkerOptions> get() = lazyBannerController

    /** The route segments drawn, and their polylines. */
    var routeSegments: List<Pair<MapMarker, MapMarker>> = emptyList()
    val polygons = mutableListOf<Polyline>()

    /** Marker taps: the pickup and destination markers tell the view model; any other tap is consumed. */
    val mapHelper = GoogleMap.OnMarkerClickListener { marker ->
        when (marker.tag) {
            MarkerType.PICKUP -> viewModel.onPickupMarkerClicked()
            MarkerType.DESTINATION -> lifecycleScope.launch { viewModel.onDestinationMarkerClicked() }
        }
        true
    }

    /** The active bookings badge of the menu button. */
    val menuState = mutableStateOf<BadgeModel?>(null)

    private var sessionShown = false
    private val componentManager by lazy { ActivityComponentManager(this) }
    private var savedStateHandleHolder: SavedStateHandleHolder? = null
    private var injected = false

    init {
        // Registered in the constructor, so both factories are set before BaseViewModelActivity's
        // onCreate first reads the view model.
        addOnContextAvailableListener {
            if (!injected) {
                injected = true
                (generatedComponent() as BookingActivityInjector).injectBookingActivity(this)
            }
        }
    }

    override fun componentManager(): ActivityComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /** Hilt's factory, as the menu's live location sharing sheet takes its view model (app.di4.ViewModelFactory2). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedStateHandleHolder = componentManager.savedStateHandleHolder.also {
            if (it.isInvalid) it.setExtras(defaultViewModelCreationExtras)
        }
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_booking, null, false)
        binding.lifecycleOwner = this
        setContentView(binding.root)

        @Suppress("UNCHECKED_CAST")
        bottomSheetBehaviour = BottomSheetBehavior.from(binding.container) as BlockableBottomSheetBehaviour<View>
        bottomSheetBehaviour.addBottomSheetCallback(SheetOffsetCallback(this))
        binding.container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> updateBottomMargin() }
        navHostFragment().childFragmentManager.registerFragmentLifecycleCallbacks(SheetSizeCallbacks(this), false)
        navController().addOnDestinationChangedListener(NavigationDestinationListener(this))

        setUpButtons()

        viewModel.alertState.observe(this, Observer(MapSetupCallback(this)))
        viewModel.activeBookingsBadge.observe(this) { menuState.value = it }
        viewModel.someModelList.observe(this) { drivers -> lifecycleScope.launch { showNearbyDrivers(drivers) } }
        lifecycleScope.launch { observeMapEvents() }
        if (savedInstanceState == null) {
            lifecycleScope.launch { viewModel.initialize() }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * The payment provider's authentication (3-D Secure) is started from this activity on behalf of
     * the payment authorization dialog of the sheet, so its result goes on to that dialog; Google Pay's
     * sheet (request 555, resolved on this activity) answers the sheet's screen that asked for it.
     */
    @Deprecated("Deprecated in the activity result API; the payment provider answers through it")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val sheet = supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host)
        sheet?.childFragmentManager?.fragments?.filter { it is PaymentAuthorizationDialogFragment<*> || requestCode == 555 }
            ?.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    override fun bannerParent(): View = binding.rootLayout

    override fun bannerAnchor(): View = binding.container

    private fun setUpButtons() {
        binding.menuButton.setContent {
            AppTheme { MenuButtonContent(this, menuState)(currentComposer, 0) }
        }
        binding.pickupPin.setContent {
            AppTheme {
                val state = viewModel.someCabMarkerUiState.collectAsState()
                BookingStateContent(state)(currentComposer, 0)
            }
        }
        binding.backButton.setContent { AppTheme { BookingErrorContent(this)(currentComposer, 0) } }
        binding.locationButton.setContent { AppTheme { RideStatusContent(this)(currentComposer, 0) } }
        binding.newBookingButton.setContent { AppTheme { JourneyDetailsContent(this)(currentComposer, 0) } }
        binding.deliveryButton.setContent { AppTheme { BookingSummaryContent(this)(currentComposer, 0) } }
        binding.pairingButton.setContent { AppTheme { PaymentDetailsContent(this)(currentComposer, 0) } }
    }

    private fun navHostFragment(): NavHostFragment =
        supportFragmentManager.findFragmentById(R.id.activity_booking_nav_host) as NavHostFragment

    fun navController(): NavController = navHostFragment().navController

    /** The sheet screen the booking graph shows now, if it is one of the app's fragments. */
    fun getCurrentBottomSheetFragment(): BaseFragment<*>? =
        navHostFragment().childFragmentManager.primaryNavigationFragment as? BaseFragment<*>

    fun currentScreen(): BaseFragment<*>? = getCurrentBottomSheetFragment()

    // --- map content ---

    fun hasActiveSession(): Boolean = sessionShown

    /** Sets the journey-sharing session of the model up on the map (styles first, then the session). */
    suspend fun setUpMapUI(model: MapModel) {
        setupMapUiAsync(model)
        sessionShown = model.googleFleetSession != null && this::raltaRaController.isInitialized
    }

    suspend fun showGoogleFleetSessionOnMap(mapModel: MapModel): Unit? = showGoogleFleetSession(mapModel)

    /**
     * Removes what this screen drew: the address markers and route always, the driver markers
     * when clearDriverMarkers is set, and the trip's own vehicle marker when clearTripMarker is set.
     */
    fun resetMapState(clearDriverMarkers: Boolean = true, clearTripMarker: Boolean = false) {
        if (clearTripMarker) sessionShown = false
        markers.addressMarkers.values.forEach { it.remove() }
        markers.addressMarkers.clear()
        markers.viaMarkers.forEach { it.remove() }
        markers.viaMarkers.clear()
        clearPolygons()
        routeSegments = emptyList()
        if (clearDriverMarkers) {
            markers.driverMarkers.forEach { it.remove() }
            markers.driverMarkers.clear()
        }
        if (clearTripMarker) {
            markers.currentLocationMarker?.remove()
            markers.currentLocationMarker = null
        }
    }

    fun clearPolygons() {
        polygons.forEach { it.remove() }
        polygons.clear()
        markers.extraMarkers.forEach { (it as? com.google.android.gms.maps.model.Polygon)?.remove() }
        markers.extraMarkers.clear()
    }

    /** The pickup marker of a booking under way (the editable pickup is the pin in the middle). */
    fun setOriginMarker(marker: AddressMapMarkerModel?) = placeAddressMarker(ROLE_ORIGIN, marker)

    /** The marker of the booking's drop-off. */
    fun setPickupMarker(marker: AddressMapMarkerModel?) = placeAddressMarker(ROLE_DROPOFF, marker)

    /** The marker of a job nearby, or of the destination while a session is shown. */
    fun setDestinationMarker(marker: AddressMapMarkerModel?) = placeAddressMarker(ROLE_EXTRA, marker)

    fun setStopMarkers(viaMarkers: List<ViaMapMarkerModel>?) {
        markers.viaMarkers.forEach { it.remove() }
        markers.viaMarkers.clear()
        viaMarkers?.forEach { via ->
            val position = via.position ?: return@forEach
            map?.addMarker(
                MarkerOptions()
                    .position(LatLng(position.latitude, position.longitude))
                    .icon(markerIcon(binding.viaMarkers, via))
                    .anchor(0.5f, 0.5f)
                    .title(via.number.toString())
            )?.let { markers.viaMarkers.add(it) }
        }
    }

    private fun placeAddressMarker(role: String, marker: AddressMapMarkerModel?) {
        markers.addressMarkers.remove(role)?.remove()
        val position = marker?.position
        if (marker == null || position == null || !marker.isVisible) return
        val host = when (role) {
            ROLE_ORIGIN -> binding.pickupMarker
            ROLE_DROPOFF -> binding.destinationMarker
            else -> binding.jobNearbyMarker
        }
        val (anchorU, anchorV) = anchorForDirection(marker.direction)
        val options = MarkerOptions()
            .position(LatLng(position.latitude, position.longitude))
            .icon(markerIcon(host, marker))
            .anchor(anchorU, anchorV)
            .title(marker.description)
        map?.addMarker(options)?.let {
            it.tag = marker.type
            markers.addressMarkers[role] = it
        }
    }

    /**
     * The marker's icon: its content as the map draws it (MapMarkers' mapMarkerContent: the address card, a stop's
     * numbered circle), composed in [host], the layout's hidden frame for it, and drawn into a bitmap.
     */
    private fun markerIcon(host: ViewGroup, model: MapMarker): BitmapDescriptor {
        val content = ComposeView(this).apply { setContent { AppTheme { mapMarkerContent(model) } } }
        host.addView(content)
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        content.layout(0, 0, content.measuredWidth, content.measuredHeight)
        val bitmap = Bitmap.createBitmap(content.width.coerceAtLeast(1), content.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        content.draw(Canvas(bitmap))
        host.removeView(content)
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    /** Moves the booking's vehicle to its new position (or removes it when there is none). */
    fun moveVehicleMarker(newPosition: Coordinates?, bearing: Float?, iNewIconUrl: String?) {
        if (newPosition == null) {
            markers.currentLocationMarker?.remove()
            markers.currentLocationMarker = null
            return
        }
        lifecycleScope.launch {
            val options = lazyBannerController.value
                .createDriverMapMarkerOptions(this@BookingActivity, newPosition, bearing, iNewIconUrl)
                ?: return@launch
            pendingMarkerOptions = options
            // The old marker goes only once the new one is on the map.
            map?.addMarker(options)?.let { marker ->
                markers.currentLocationMarker?.remove()
                markers.currentLocationMarker = marker
            }
        }
    }

    /** Draws the free cabs around the pickup, in place of those drawn before. */
    private suspend fun showNearbyDrivers(drivers: List<mapmodel.NearbyDriver>?) {
        markers.driverMarkers.forEach { it.remove() }
        markers.driverMarkers.clear()
        if (map == null) return
        drivers.orEmpty().forEach { driver ->
            driver.position?.let { updateDriverMarker(it, driver) }
        }
    }

    /** The height kept free above the map's content: the buttons along the top. */
    fun getEightyPercentHeight(): Int = binding.topElements.height

    /** How much of the screen the bottom sheet covers. */
    fun computeSheetOffset(): Int =
        (binding.rootLayout.height - binding.container.top).coerceIn(0, binding.rootLayout.height)

    fun updateMapPadding(hasSession: Boolean) {
        val top = getEightyPercentHeight()
        val bottom = computeSheetOffset()
        map?.setPadding(0, top, 0, bottom)
        // The pickup pin follows the camera's target, the middle of the map's visible part, but
        // stays below the buttons along the top.
        binding.pickupPin.translationY =
            maxOf((top - bottom) / 2f, (binding.topElements.bottom - binding.pickupPin.top).toFloat())
        consumerController?.isAutoCameraEnabled = hasSession
    }

    /** Keeps the map's content clear of the bottom sheet. */
    fun updateBottomMargin() = updateMapPadding(hasActiveSession())

    /** The screen brings its own buttons, so the map shows none of its own. */
    fun refreshMapControls() {
        map?.uiSettings?.apply {
            isMyLocationButtonEnabled = false
            isMapToolbarEnabled = false
            isCompassEnabled = false
        }
    }

    /** Resizes the collapsed sheet after a sheet screen's view lays out. */
    internal fun onSheetViewLaidOut(fragment: Fragment, view: View) {
        if (fragment is BaseFragment<*>) view.post(PeekHeightUpdater(this, fragment, view))
    }

    /** The markers and shapes put on the map by this screen. */
    class BookingMapMarkers {
        var currentLocationMarker: Marker? = null
        val extraMarkers = mutableListOf<Any>()
        val driverMarkers = mutableListOf<Marker>()
        val addressMarkers = mutableMapOf<String, Marker>()
        val viaMarkers = mutableListOf<Marker>()
    }

    /** Keeps the map padding in step with the sheet as it slides. */
    private class SheetOffsetCallback(private val activity: BookingActivity) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) = activity.updateBottomMargin()

        override fun onSlide(bottomSheet: View, slideOffset: Float) = activity.updateBottomMargin()
    }

    /** Sizes the sheet to each sheet screen once its view is laid out, and again when its size changes. */
    private class SheetSizeCallbacks(private val activity: BookingActivity) : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
            v.addOnLayoutChangeListener { view, _, top, _, bottom, _, oldTop, _, oldBottom ->
                if (bottom - top != oldBottom - oldTop) activity.onSheetViewLaidOut(f, view)
            }
        }
    }

    private companion object {
        const val ROLE_ORIGIN = "origin"
        const val ROLE_DROPOFF = "dropoff"
        const val ROLE_EXTRA = "extra"
    }
}
