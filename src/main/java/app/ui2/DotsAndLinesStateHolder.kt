/*
 * Shares one observable dots-and-lines state among the drawer, the movers and the input handlers.
 */
package app.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class DotsAndLinesStateHolder(
    initial: DotsAndLinesState,
) {
    val state: MutableState<DotsAndLinesState> = mutableStateOf(initial)
}
