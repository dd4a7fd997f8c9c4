package app.history.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.r0_2

/**
 * Builds the remembered page value from the current value of [pageIndex].
 *
 * @param pageIndex Holder of the current page index.
 */
class PageIndexLabelProvider(
	private val pageIndex: r0_2<Int>
) : () -> MutableState<Int> {
	/**
	 * Copies the value at creation time; the returned state is not linked back to pageIndex.
	 */
	override fun invoke(): MutableState<Int> = androidx.appcompat.widget.q_2.j0(pageIndex.value)
}
