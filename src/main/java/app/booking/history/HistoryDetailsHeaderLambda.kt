/*
 * Holds the same seven Body arguments as the content lambda plus a flags mask. Each invoke
 * recomposes HistoryDetailsScreen.Body with these arguments and the given composer.
 */
package app.booking.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.FeesInfoRow
import app.model.AddressInfoCellModel
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.HistoryDetailsPayment

internal class HistoryDetailsHeaderLambda(
	private val content: AddressInfoCellModel, 
	private val callbacks: HistoryDetailsDriver, 
	private val items: List<HistoryDetailsItem?>, 
	private val selectedItem: HistoryDetailsItem?, 
	private val sections: List<HistoryDetailsItem?>?, 
	private val style: FeesInfoRow?, 
	private val colors: HistoryDetailsPayment?, 
	private val flags: Int
) : Function2<Composer, Int, Unit> {
	/**
	 * There is no skip check here, so Body always runs. The lowest bit of flags is set before the
	 * mask goes through updateChangedFlags, and p2 is not read.
	 */
	override fun invoke(p1: Composer, p2: Int) = HistoryDetailsScreen.Body(
		content = content, callbacks = callbacks, items = items, selectedItem = selectedItem, sections = sections, style = style, colors = colors, 
					composer = p1, changed = updateChangedFlags(flags or 1))
}
