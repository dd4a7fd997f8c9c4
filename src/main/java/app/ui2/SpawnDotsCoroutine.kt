/*
 * Applies the configured speed and radius to the state. It then trims or tops up the dot list to
 * match the count derived from the stored viewport size.
 */
package app.ui2

import app.ui2.Dot.DotFactory
import kotlin.math.roundToInt

internal class SpawnDotsCoroutine(
    private val holder: DotsAndLinesStateHolder,
    private val speed: Float,
    private val radius: Float,
    private val countFactor: Float,
) {

    fun run() {
        var state = holder.state.value.copy(
            dotRadius = radius,
            speed = speed,
        )
        val size = state.size

        // Dot count scales with the viewport area.
        val dotsCount =
            (size.width * size.height / 10000 * countFactor).roundToInt()
        // When there are too many dots, a random subset is kept by shuffling a copy and taking the
        // first dotsCount.
        state = if (dotsCount < state.dots.size) {
            state.copy(
                dots = state.dots.toMutableList().apply {
                    shuffle()
                }.take(dotsCount)
            )
        } else {
            state.copy(
                dots = (0..dotsCount - state.dots.size).map {
                    DotFactory.randomDot(size)
                } + state.dots
            )
        }
        holder.state.value = state
    }
}
