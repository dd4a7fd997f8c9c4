/*
 * Moves a marker along the great circle between two fixed positions as a ValueAnimator runs. Each
 * frame turns the animated fraction into a point by spherical interpolation between the two
 * positions as unit vectors, then converts it back to latitude and longitude.
 */
package app.map.marker

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class GreatCircleUpdateListener(private val marker: Marker, private val positionInterpolator: FastOutSlowInInterpolator, private val startingPosition: LatLng, private val destination: LatLng) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var finalPosition = startingPosition

        // Runs from 0 to 1 and already includes the animator's own interpolator.
        val v = animation.animatedFraction
        val lat1 = Math.toRadians(startingPosition.latitude)
        val long1 = Math.toRadians(startingPosition.longitude)
        val lat2 = Math.toRadians(destination.latitude)
        val long2 = Math.toRadians(destination.longitude)
        val cosLat1 = cos(lat1)
        val cosLat2 = cos(lat2)

        // Angular distance between the two positions (haversine formula)
        val distance = asin(
            sqrt(
                sin((long1 - long2) / 2).pow(2.0) * (cos(lat1) * cos(lat2)) +
                    sin((lat1 - lat2) / 2).pow(2.0),
            ),
        ) * 2
        val sinDistance = sin(distance)

        // Interpolate along the great circle unless the positions practically coincide
        if (!(sinDistance < 1e-6)) {
            // At v = 0 the weights are 1 and 0, giving the start; at v = 1 they are 0 and 1,
            // giving the destination. At v = 0.5 both equal sin(d/2)/sin(d), the midpoint of the
            // arc.
            val startWeight = sin((1 - v) * distance) / sinDistance
            val endWeight = sin(v * distance) / sinDistance
            val startFactor = cosLat1 * startWeight
            val endFactor = cosLat2 * endWeight
            // x, y and z are the weighted sum of the two points as Cartesian unit vectors; atan2
            // then recovers latitude and longitude in radians.
            val x = cos(long2) * endFactor + cos(long1) * startFactor
            val y = sin(long2) * endFactor + sin(long1) * startFactor
            val z = sin(lat2) * endWeight + sin(lat1) * startWeight
            val lat = atan2(z, sqrt(y * y + x * x))
            val long = atan2(y, x)
            finalPosition = LatLng(Math.toDegrees(lat), Math.toDegrees(long))
        }

        marker.position = finalPosition
    }
}
