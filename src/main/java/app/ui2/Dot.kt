/*
 * Describes a moving dot as a position plus a per-step direction vector, and builds random dots
 * that fit a given area.
 */
package app.ui2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

data class Dot(
    val position: Offset,
    val vector: Offset,
) {
    object DotFactory {
        fun randomDot(size: IntSize): Dot {
            // Each coordinate is picked from an inclusive integer range, so a dot can start
            // exactly on the right or bottom edge.
            val position = Offset(
                x = (0..size.width).random().toFloat(),
                y = (0..size.height).random().toFloat(),
            )
            // Each axis gets a random sign and a magnitude between a hundredth and a tenth of that
            // side. For a width of 1000, that is 10 to 100. If a side is under 100, both bounds
            // truncate to 0 and that axis never moves.
            val vector = Offset(
                x = listOf(-1f, 1f).random() * ((size.width / 100f).toInt()..(size.width / 10f).toInt()).random()
                    .toFloat(),
                y = listOf(-1f, 1f).random() * ((size.height / 100f).toInt()..(size.height / 10f).toInt()).random()
                    .toFloat()
            )
            return Dot(
                position = position,
                vector = vector,
            )
        }
    }
}
