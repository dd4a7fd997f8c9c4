/*
 * Holds the loading, error and empty states, a toolbar model and the Body arguments. Each invoke
 * calls HistoryDetailsScreen.Scaffold, which takes two changed masks built from the stored flags
 * and changed.
 */
package app.booking.history

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.ui.components.FeesInfoRow
import app.model.AddressInfoCellModel
import app.model.ToolbarModel
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.HistoryDetailsPayment

internal class HistoryDetailsSectionLambda(
	private val isLoading: Boolean, 
	private val isError: Boolean, 
	private val isEmpty: Boolean, 
	private val header: ToolbarModel, 
	private val content: AddressInfoCellModel, 
	private val callbacks: HistoryDetailsDriver, 
	private val items: List<HistoryDetailsItem?>, 
	private val selectedItem: HistoryDetailsItem?, 
	private val sections: List<HistoryDetailsItem?>?, 
	private val style: FeesInfoRow?, 
	private val colors: HistoryDetailsPayment?, 
	private val flags: Int, 
	private val changed: Int
) : Function2<Composer, Int, Unit> {
	/**
	 * p2 is ignored. The first mask is flags with its lowest bit set, the second is changed, and
	 * each passes through updateChangedFlags separately.
	 */
	override fun invoke(p1: Composer, p2: Int) = HistoryDetailsScreen.Scaffold(
		isLoading = isLoading, isError = isError, isEmpty = isEmpty, header = header, content = content, callbacks = callbacks, items = items, selectedItem = selectedItem, 
					sections = sections, style = style, colors = colors, composer = p1, changed = updateChangedFlags(flags or 1), 
					changed1 = updateChangedFlags(changed))
}
