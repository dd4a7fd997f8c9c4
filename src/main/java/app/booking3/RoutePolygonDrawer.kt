/*
 * Draws a curved route from pickup to destination as a thin polygon on the activity's map and
 * stores it in the activity's extra markers. The arc follows a circle whose centre is offset
 * sideways from the chord's midpoint. Its points go out and then back over themselves, so the
 * outline has no width. Returns null when there is no map.
 */
package app.booking3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import location.Coordinates
import geometry.JourneyScope
import app.ui2.dpToPx
import app.ui2.isContrastSufficient
import app.ui2.resolveThemeAttr

class RoutePolygonDrawer(
    private val activity: BookingActivity,
) : (
    Coordinates,
    Coordinates,
) -> Boolean? {

    override operator fun invoke(
        pickupLocation: Coordinates,
        destinationLocation: Coordinates,
    ): Boolean? = activity
        .map
        ?.run {
            val extraMarkers = activity.markers.extraMarkers
            val pickup = LatLng(pickupLocation.latitude, pickupLocation.longitude)
            val destination = LatLng(destinationLocation.latitude, destinationLocation.longitude)
            val primaryColor = Color(activity.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorPrimary))
            val onSurfaceColor = Color(activity.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorOnSurface))
            val surfaceColor = Color(activity.resolveThemeAttr(fi.taksitampere.mobile.R.attr.colorSurface))
            // The stroke uses the primary colour, or on-surface when primary does not contrast
            // enough with surface.
            val strokeColor =
                (if (!isContrastSufficient(primaryColor, surfaceColor)) onSurfaceColor else primaryColor).toArgb()

            // The route is drawn as a curved arc between both points, closed back on itself as a thin polygon
            var heading = JourneyScope.computeHeading(pickup, destination)
            val distance: Double
            val midpoint: LatLng
            // With a negative heading, distance, heading and midpoint are measured from
            // destination to pickup instead.
            if (heading < 0.0) {
                distance = JourneyScope.computeDistanceBetween(destination, pickup)
                heading = JourneyScope.computeHeading(destination, pickup)
                midpoint = JourneyScope.computeOffset(destination, distance * 0.5, heading)
            } else {
                distance = JourneyScope.computeDistanceBetween(pickup, destination)
                midpoint = JourneyScope.computeOffset(pickup, distance * 0.5, heading)
            }
            // Example: for a 1000 m chord, the radius is 1.09*500/0.6 ≈ 908 m, and the centre lies
            // 0.91*500/0.6 ≈ 758 m from the midpoint, at heading + 90°.
            val radius = (1.0 + 0.09) * distance * 0.5 / (2 * 0.3)
            val center = JourneyScope.computeOffset(
                midpoint,
                (1.0 - 0.09) * distance * 0.5 / (2 * 0.3),
                heading + 90.0,
            )
            val startHeading = JourneyScope.computeHeading(center, pickup)
            // The angle swept around the centre from pickup to destination is split into 500 equal
            // steps; the last point stops one step short.
            val step = (JourneyScope.computeHeading(center, destination) - startHeading) / 500
            val options = PolygonOptions()
            val points = ArrayList<LatLng>()
            for (i in 0 until 500) {
                val point = JourneyScope.computeOffset(center, radius, i * step + startHeading)
                options.add(point)
                points.add(point)
            }
            // Walks back from the last point to index 1, so the outline doubles over itself and
            // the closed polygon looks like a line.
            for (i in points.size - 1 downTo 1) {
                options.add(points[i])
            }
            options.strokeColor(strokeColor)
            options.strokeWidth(3.dpToPx())
            val polygon = addPolygon(options)
            points.clear()
            // The Boolean from adding the polygon to extraMarkers is the value invoke returns.
            extraMarkers.add(polygon)
        }
}
