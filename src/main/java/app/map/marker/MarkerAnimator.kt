/*
 * Animates a marker to a new position through an extension function. It turns the marker towards
 * the initial bearing to the destination and moves it along the great circle, running both
 * animations together in one AnimatorSet. A global map keeps at most one running set per marker,
 * so a new call cancels the previous one.
 */
package app.map.marker

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * Shared by every marker; an entry lives from start until its set ends.
 */
val animators: MutableMap<Marker, AnimatorSet> = mutableMapOf()

fun Marker.animateTo(destination: LatLng, duration: Long) {
    // Cancelling also ends the old set, whose listener removes this entry before the new set is
    // stored.
    animators[this]?.cancel()
    // A cancelled animation leaves the marker mid-way, and the new one continues from there.
    val startingPosition = position
    val startRotation = rotation

    val positionInterpolator = FastOutSlowInInterpolator()

    // Calculate the new direction based on the two latlngs
    val lat1 = Math.toRadians(startingPosition.latitude)
    val long1 = Math.toRadians(startingPosition.longitude)
    val lat2 = Math.toRadians(destination.latitude)
    val long2 = Math.toRadians(destination.longitude)

    val delta = long2 - long1
    val y = sin(delta) * cos(lat2)
    // Initial bearing: heading due north gives y = 0 and x > 0, so 0°; due east along the equator
    // gives y = 1 and x = 0, so 90°.
    val x = cos(lat1) * sin(lat2) - sin(lat1) * cos(lat2) * cos(delta)

    // Maps atan2's −180..180 range onto 0..360, e.g. −90 becomes 270.
    val newRotation = (Math.toDegrees(atan2(y, x)).toFloat() + 360f) % 360f

    val positionAnimator = ValueAnimator.ofFloat(0f, 1f)
    // The rotation takes the first 1000 ms in parallel; a duration of 1000 or less moves the
    // marker over the whole duration.
    positionAnimator.duration = if (duration > 1000) duration - 1000 else duration
    positionAnimator.addUpdateListener(GreatCircleUpdateListener(this, positionInterpolator, startingPosition, destination))

    val rotationAnimator = ValueAnimator.ofFloat(0f, 1f)
    rotationAnimator.duration = 1000
    rotationAnimator.addUpdateListener(MarkerRotationListener(this, startRotation, newRotation))

    val set = AnimatorSet()
    set.playTogether(positionAnimator, rotationAnimator)

    animators[this] = set
    set.start()

    set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {}

        override fun onAnimationEnd(animation: Animator) {
            // Frees the map entry and this listener.
            animators.remove(this@animateTo)
            set.removeAllListeners()
        }

        override fun onAnimationCancel(animation: Animator) {}

        override fun onAnimationRepeat(animation: Animator) {}
    })
}
