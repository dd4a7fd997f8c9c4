package app.map.ui

import androidx.activity.y_2
import androidx.appcompat.widget.q_2
import j1.l0_2
import s2.o_2

/**
 * Rounded rectangle with a diamond tail drawn on its top edge when tailFlipped is true, otherwise
 * on its bottom edge.
 */
class SpeechBubbleShape(
    topStart: j0.b_2,
    topEnd: j0.b_2,
    bottomEnd: j0.b_2,
    bottomStart: j0.b_2,
    val tailSize: Float,
    val tailFlipped: Boolean
) : j0.a_2(topStart, topEnd, bottomEnd, bottomStart) {

    /**
     * Copies that change corner sizes keep the same tail size and flip.
     */
    override fun b(
        topStart: j0.b_2,
        topEnd: j0.b_2,
        bottomEnd: j0.b_2,
        bottomStart: j0.b_2
    ): j0.a_2 {
        return SpeechBubbleShape(
            topStart,
            topEnd,
            bottomEnd,
            bottomStart,
            tailSize,
            tailFlipped
        )
    }

    override fun d(
        size: Long,
        topStart: Float,
        topEnd: Float,
        bottomEnd: Float,
        bottomStart: Float,
        layoutDirection: o_2
    ): l0_2 {
        // Diamond-shaped tail, centered horizontally on the top or bottom edge
        val tail = q_2.r()
        // With tailSize 20, h is 10, giving diamond points (10,0), (20,10), (10,20) and (0,10).
        val h = tailSize / 2f
        tail.i(h, 0f)
        tail.o(tailSize, h)
        tail.o(h, tailSize)
        tail.o(0f, h)

        // Takes half the tail off the edge's y, so the diamond sits across the edge, half inside
        // the body.
        val y = when (tailFlipped) {
            true -> 0f
            false -> i1.f_2.b(size)
        } - tailSize / 2

        // Shifts the tail left by h so its center lines up with the middle of the width.
        tail.r(
            a1.d_2.i(i1.f_2.d(size) / 2 - h, y)
        )
        val roundRect = q_2.r()
        val rect = y_2.d(
            i1.c_2.b,
            size,
        )
        // Each corner gets the same radius on both axes, giving circular rather than elliptical
        // corners.
        val topStartCornerSize = ga.d_2.g(topStart, topStart)
        val topEndCornerSize = ga.d_2.g(topEnd, topEnd)
        val bottomEndCornerSize = ga.d_2.g(bottomEnd, bottomEnd)
        val bottomStartCornerSize = ga.d_2.g(bottomStart, bottomStart)
        roundRect.p(
            i1.e_2(
                left = rect.a,
                top = rect.b,
                right = rect.c,
                bottom = rect.d,
                topStartCornerSize,
                topEndCornerSize,
                bottomEndCornerSize,
                bottomStartCornerSize,
            )
        )
        // Combine the tail and the rounded body into one path
        val path = q_2.r()
        // Merges the tail and the body into the single outline that is returned.
        path.a(
            tail,
            roundRect,
            2
        )
        return l0_2.a_2(path)
    }
}
