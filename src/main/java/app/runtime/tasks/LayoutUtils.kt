package app.runtime.tasks

import geometry.PointOffset
import layout.LayoutPositions
import util.misc.MathUtils
import scroll.NestedScrollCallbacks
import velocity.PackedVelocity

/**
 * Helpers for placing a hosted view inside a layout node.
 */
object LayoutUtils {
    /**
     * Scroll callbacks that consume nothing and always report zero.
     */
    @JvmField
    val NoOpCallbacks = FlingSpecImpl()
    
    /**
     * Every callback ignores its arguments and returns zero, so a nested scroll using it consumes
     * no offset and no velocity.
     */
    class FlingSpecImpl : NestedScrollCallbacks {
                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                override fun zeroOffset(
                    index: Int,
                    a: Long,
                    b: Long
                ): Long = PointOffset.ZERO

                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                override fun zeroOffsetAt(
                    index: Int,
                    a: Long
                ): Long = PointOffset.ZERO

                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                override suspend fun zeroSize(velocity: Long): PackedVelocity =
                    PackedVelocity(PackedVelocity.ZERO)

                @Suppress("UNUSED_ANONYMOUS_PARAMETER")
                override suspend fun zeroSizeAt(a: Long, b: Long): PackedVelocity =
                    PackedVelocity(PackedVelocity.ZERO)
            }

    /**
     * Lays the view out at the node's position in the root, keeping its measured size.
     */
    @JvmStatic
    fun placeChild(view: InteropViewHolder, node: androidx.compose.ui.node.d_2) {
        // Position is taken relative to the root, so the view is placed in root coordinates, not
        // relative to its parent.
        val pos = LayoutPositions.positionInRoot(node.Q1.b)
        // Rounded to the nearest pixel: an x of 10.6 becomes 11.
        val x = MathUtils.roundToInt(PointOffset.getX(pos))
        val y = MathUtils.roundToInt(PointOffset.getY(pos))
        // Right and bottom come from the measured size, so this call keeps the view's size and
        // only moves it.
        view.layout(x, y, x + view.measuredWidth, y + view.measuredHeight)
    }
}
