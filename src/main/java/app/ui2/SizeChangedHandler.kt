/*
 * On a new viewport size, replaces all dots with freshly randomised ones sized to that area and
 * stores the new size. Otherwise it rewrites the existing state unchanged.
 */
package app.ui2

import androidx.compose.ui.unit.IntSize
import app.ui2.Dot.DotFactory
import kotlin.math.roundToInt

internal class SizeChangedHandler(
    private val holder: DotsAndLinesStateHolder,
    private val countFactor: Float,
) : (IntSize) -> Unit {

    override fun invoke(size: IntSize) {
        val viewportSize = size
        var state = holder.state.value
        if (viewportSize != state.size) {
            // Area is integer-divided by 10000 before scaling, and the range is inclusive. So
            // 1000x2000 with factor 0.5 gives 100, which yields 101 dots.
            val list = (0..(viewportSize.width * viewportSize.height / 10000 * countFactor).roundToInt()).map {
                DotFactory.randomDot(viewportSize)
            }
            state = state.copy(
                dots = list,
                size = viewportSize
            )
        }
        holder.state.value = state
    }
}
