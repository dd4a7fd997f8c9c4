/*
 * Suspending AnimationScope helpers that run a decay, a target-based snap, or an approach followed
 * by a spec step on an Animatable, each returning an AnimationResult that pairs a float with the
 * Animatable state. Decay and snap share one pattern: a Ref.FloatRef goes to a frame wrapper along
 * with this scope and the caller's callback, the animation runs to completion, and the result is
 * initialValue minus what the ref then holds. An untouched ref stays 0f, so the result then equals
 * initialValue.
 */
package animation.decay

import androidx.activity.y_2
import core.Animatable
import core.AnimationSpec
import core.DecaySpec
import core.TargetBasedAnimation
import core.animate
import core.runAnimation
import gestures.AnimationScope
import kotlin.jvm.internal.Ref
import metrics.AnimationState

val DEFAULT_BOUND = 400f

suspend fun AnimationScope.animateDecay(
    initialValue: Float,
    animatable: Animatable,
    decaySpec: DecaySpec,
    onFrame: FrameCallback
) : AnimationResult {
    val endState = Ref.FloatRef()
    val wrappedListener = FrameWrapper(initialValue, endState, this, onFrame)
    // Whether the decay runs with a bound depends only on a nonzero current velocity, so an
    // animatable at rest runs without one.
    val hasBound = animatable.velocity != 0f
    animate(animatable, decaySpec, hasBound, wrappedListener)
    return AnimationResult(
        animationResult = initialValue - endState.element,
        animatable = animatable
    )
}

suspend fun AnimationScope.animateSnap(
    initialValue: Float,
    boundValue : Float,
    animatable: Animatable,
    snapSpec : AnimationSpec,
    onFrame: (Float) -> Unit
) : AnimationResult {
    val endState = Ref.FloatRef()
    val initialVelocity = animatable.velocity
    val hasVelocity = animatable.velocity != 0f
    val wrappedListener = SnapFrameWrapper(boundValue, endState, this, onFrame)
    val currentValue = animatable.value
    val converter = animatable.typeConverter
    val velocityVector = animatable.velocityVector
    val animation = TargetBasedAnimation(snapSpec, converter, currentValue, initialValue, velocityVector)
    // a running animation continues from its last frame time
    runAnimation(
        animatable,
        animation,
        if (hasVelocity) animatable.lastFrameTimeNanos else Long.MIN_VALUE,
        wrappedListener
    )
    // The end velocity is clamped against the starting velocity, so a start velocity of 0f forces
    // 0f.
    val finalVelocity = animatable.velocity.clampToMaxBound(initialVelocity)
    return AnimationResult(
        animationResult = initialValue - endState.element,
        // copy of the state carrying the clamped velocity
        animatable = y_2.D(animatable, finalVelocity, 29)
    )
}

suspend fun AnimationScope.animateWithSpec(
    initialValue : Float,
    targetValue : Float,
    approachAnimation: ApproachAnimation,
    spec : FloatAnimationSpec,
    initialState: AnimationState,
    onFrame: FrameCallback
) : AnimationResult {
    // The approach's own animationResult is discarded: only its animatable is kept, and that
    // animatable's velocity becomes the first argument of computeStep.
    val res = with(approachAnimation) {
        animateApproach(initialValue, targetValue, onFrame)
    }
    val animatable = res.animatable
    return AnimationResult(
        animationResult = spec.computeStep(animatable.velocity, initialState),
        animatable = animatable
    )
}

/**
 * Caps the value only on the bound's side. With bound 5f, 8f becomes 5f but -8f is kept. With
 * bound -5f, -8f becomes -5f. Bound 0f always yields 0f.
 */
internal fun Float.clampToMaxBound(boundValue: Float): Float {
    return when {
        boundValue == 0f -> 0f
        boundValue > 0f && this > boundValue  -> boundValue
        boundValue < 0  && this < boundValue -> boundValue
        else -> this
    }
}
