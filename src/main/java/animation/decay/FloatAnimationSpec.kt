/*
 * Contract for float animations that compute a step, a velocity and a target from AnimationState.
 */
package animation.decay

import metrics.AnimationState

interface FloatAnimationSpec {
    fun computeStep(initialValue: Float, state: AnimationState): Float

    fun computeVelocity(initialVelocity: Float, state: AnimationState): Float

    fun computeTarget(state: AnimationState): Float
}
