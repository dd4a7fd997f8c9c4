/*
 * Holds one immutable snapshot of the dot field, the drag pointer and the motion settings.
 */
package app.ui2

import androidx.compose.ui.unit.IntSize

internal data class DotsAndLinesState(
    val dots: List<Dot>,
    val pointer: Dot? = null,
    val dotRadius: Float,
    val size: IntSize,
    val speed: Float,
)
