/*
 * Collects map models from the view model's flow and applies each one to the Google map.
 * Listeners, style and settings come first, then markers, route polylines and the driver marker,
 * then camera framing, and last the journey-sharing sessions, controls and padding. While a
 * journey-sharing session is active, the marker and camera steps are replaced by a reset and only
 * the nearby-job marker is set. Framing either fits every known point or, with moveRandomly, pairs
 * the pickup with a randomly picked nearby driver. Since collect suspends while the flow runs,
 * this must be launched in a coroutine.
 */
package app.booking3

import android.location.Location
import androidx.lifecycle.lifecycleScope
import app.core.letBothNonNull
import location.Coordinates
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch

internal suspend fun BookingActivity.observeMapEvents() {
    // Every emission re-applies listeners, style and settings; when map is null, those calls are
    // skipped.
    bookingViewModel.mapEventsFlow.collect { model ->
        map?.let {
            it.setUpListeners(
                onCameraMoveStartedAction(viewModel),
                CameraMoveListener(this),
            )
        }
        map?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.maps_style))
        map?.setBuildingsEnabled(false)
        map?.isMyLocationEnabled = model.mapSettings.currentLocationEnabled
        map?.isIndoorEnabled = model.mapSettings.indoorLevelPickerEnabled
        model.mapSettings.let {
            map?.uiSettings?.setAllGesturesEnabled(it.gestureEnabled)

            // Clickable markers are routed to mapHelper; otherwise MarkerClickListener2 replaces
            // it.
            if (it.mapMarkersClickable) {
                map?.setOnMarkerClickListener(mapHelper)
            } else {
                map?.setOnMarkerClickListener(MarkerClickListener2())
            }
        }

        if (hasActiveSession()) {
            resetMapState(false, false)
            setDestinationMarker(model.jobNearbyMarker)
        } else {
            // Markers are drawn only while a bottom sheet fragment is shown; otherwise the map
            // state is reset.
            val isMapOnScreen = getCurrentBottomSheetFragment() != null

            // Pickup and destination marker
            val driverMarker = model.driverMarker
            val viaMarkers = model.viaMarkers
            val destinationMarker = model.destinationMarker
            val pickupMarker = model.pickupMarker
            val jobNearbyMarker = model.jobNearbyMarker

            // Markers
            if (isMapOnScreen) {
                // Pickup and destination markers
                setOriginMarker(pickupMarker)
                setPickupMarker(destinationMarker)
                setStopMarkers(viaMarkers)

                // Route segments
                if (model.routes != routeSegments) {
                    clearPolygons()
                    routeSegments = model.routes
                    routeSegments.forEach { routeSegment ->
                        val startPoint = routeSegment.first.position
                        val endPoint = routeSegment.second.position
                        // A segment missing either end clears every polyline drawn so far,
                        // including those added earlier in this loop.
                        letBothNonNull(startPoint, endPoint) { start, end ->
                            polygons.add(
                                theMap.addPolyline(
                                    (start to end).toPolylineOptions(this)
                                )
                            )
                        } ?: clearPolygons()
                    }
                }

                // Update driver location
                moveVehicleMarker(
                    newPosition = driverMarker?.position,
                    bearing = driverMarker?.bearing,
                    iNewIconUrl = driverMarker?.iconUrl
                )

                // Job nearby
                setDestinationMarker(jobNearbyMarker)
            } else {
                resetMapState()
            }

            // Center map
            model.mapSettings.let {
                if (it.shouldRecenter) {
                    val coordinates = mutableListOf<Coordinates?>()
                    val pickupMapLocation = pickupMarker?.position

                    // Random mode example: pickup P with drivers A and B in range gives [P, A, A,
                    // B, B], so each driver has a 2/5 chance and P a 1/5 chance.
                    if (model.moveRandomly) {
                        coordinates.add(pickupMapLocation)
                        // Drivers within 50 km of the pickup, added twice to weigh the random pick
                        val driverList = model.selraDex.mapNotNull { driver ->
                            driver.position
                        }.filter { driverPoint ->
                            pickupMapLocation?.let { pickup ->
                                val result = FloatArray(1)
                                // The distance in meters is written to result[0]; without a
                                // pickup, no driver passes the filter.
                                Location.distanceBetween(
                                    driverPoint.latitudeAsDouble,
                                    driverPoint.longitudeAsDouble,
                                    pickup.latitudeAsDouble,
                                    pickup.longitudeAsDouble,
                                    result
                                )
                                result[0] < 50_000f
                            } ?: false
                        }
                        coordinates.addAll(driverList)
                        coordinates.addAll(driverList)

                        // With no pickup and no driver within range there is nothing to pick.
                        val randomElement = coordinates.filterNotNull().randomOrNull()
                        coordinates.clear()
                        // The list now holds the picked point and the pickup; when the pickup
                        // itself was picked, both entries are the same point.
                        coordinates.add(randomElement)
                        coordinates.add(pickupMapLocation)
                    } else {
                        // Every known point is added here, and the nulls are dropped below.
                        coordinates.add(model.pickupPinCoordinates)
                        coordinates.add(pickupMarker?.position)
                        coordinates.add(jobNearbyMarker?.position)
                        coordinates.add(destinationMarker?.position)
                        viaMarkers?.forEach { marker -> coordinates.add(marker.position) }
                        coordinates.add(driverMarker?.position)
                    }
                    val builder = LatLngBounds.Builder()
                    coordinates.filterNotNull().map { point ->
                        LatLng(point.latitudeAsDouble, point.longitudeAsDouble).apply(builder::include)
                    }
                    if (coordinates.filterNotNull().isNotEmpty()) {
                        // Two or more points are fitted as bounds; a single point is centered with
                        // a zoom level.
                        if (coordinates.filterNotNull().size > 1) {
                            val heightPixelsNoStatusBar = resources.displayMetrics.heightPixels
                            // The bounds padding is 40% of screen width, so a 1080 px wide screen
                            // gives 432 px.
                            val widthOfScreenWantedInPixels = (resources.displayMetrics.widthPixels * 0.4).toInt()

                            val mapViewHeight = heightPixelsNoStatusBar - getEightyPercentHeight() - computeSheetOffset()
                            val counterOffset = mapViewHeight / 2
                            // The camera moves only when that padding is below half the visible
                            // map height. For example, with 1000 px visible, 432 < 500 animates;
                            // otherwise the camera stays where it is.
                            if (widthOfScreenWantedInPixels < counterOffset) {
                                map?.setPadding(0, getEightyPercentHeight(), 0, computeSheetOffset())
                                val anim = CameraUpdateFactory.newLatLngBounds(builder.build(), widthOfScreenWantedInPixels)
                                // The animation takes 500 ms normally and 3000 ms in random mode.
                                map?.animateCamera(anim, if (!model.moveRandomly) 500 else 3000, null)
                            }
                        } else {
                            map?.setPadding(0, getEightyPercentHeight(), 0, computeSheetOffset())
                            val point = coordinates.filterNotNull()[0]

                            val cpb = CameraPosition.Builder().target(
                                LatLng(point.latitudeAsDouble, point.longitudeAsDouble)
                            )
                            // The zoom is either the default from resources or the current zoom;
                            // with no map, no zoom is set on the builder.
                            if (it.shouldSetDefaultZoom) {
                                cpb.zoom(resources.getInteger(R.integer.default_map_zoom).toFloat())
                            } else {
                                map?.cameraPosition?.let { cp ->
                                    cpb.zoom(cp.zoom)
                                }
                            }
                            val cp = cpb.build()
                            val anim = CameraUpdateFactory.newCameraPosition(cp)
                            map?.animateCamera(anim, if (!model.moveRandomly) 500 else 3000, null)
                        }
                    }
                }
            }
        }

        model.googleFleetSession?.let { googleFleetSession ->
            if (hasActiveSession().not()) {
                // This runs only while no session is active. It is launched in lifecycleScope, so
                // the collector goes on at once and the work is cancelled when the activity is
                // destroyed.
                lifecycleScope.launch {
                    setUpMapUI(model)
                }
            }
        }

        // Hide the journey sharing sessions and restore the normal map
        if (model.googleFleetSession == null && hasActiveSession()) {
            // An active session is hidden when the model no longer carries one, but only if
            // consumerController exists.
            consumerController?.let {
                it.hideAllSessions()
                resetMapState(clearTripMarker = true)
            }
        }

        refreshMapControls()
        // Padding is applied again at the end, whichever camera path ran.
        map?.setPadding(0, getEightyPercentHeight(), 0, computeSheetOffset())
    }
}
