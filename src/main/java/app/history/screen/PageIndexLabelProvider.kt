package app.history.screen

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState

/**
 * Builds the remembered page value from the current value of [pageIndex].
 *
 * @param pageIndex Holder of the current page index.
 */
class PageIndexLabelProvider(
	private val pageIndex: State<Int>
) : () -> MutableState<Int> {
	/**
	 * Copies the value at creation time; the returned state is not linked back to pageIndex.
	 */
	override fun invoke(): MutableState<Int> = mutableStateOf(pageIndex.value)
}
