/*
 * Turns a marker from one rotation to another over an animation, taking the shorter way round.
 * From 350° to 10°, diff is 20; at fraction 0.5 the rotation is 360 % 360 = 0. From 10° to 350°,
 * diff 340 becomes −20.
 */
package app.map.marker

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

class MarkerRotationListener(private val marker: Marker, private val startRotation: Float, private val endRotation: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Rotate the marker towards the new direction the shorter way round
        val v = animation.animatedFraction
        val diff = (endRotation - startRotation + 360f) % 360f
        val sign = if (diff > 180f) -1 else 1
        val delta = if (sign <= 0) diff - 360f else diff

        var rotation = v * delta + startRotation

        rotation = (rotation + 360f) % 360f

        marker.rotation = rotation
    }
}
