/*
 * Holds the arguments of HistoryDetailsScreen.Body as a Compose function object. When invoked with
 * a composer, it either skips the group or calls Body with a changed mask rebuilt from flags and
 * changed.
 */
package app.booking.history

import androidx.compose.runtime.Composer
import app.ui.components.FeesInfoRow
import app.model.AddressInfoCellModel
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.HistoryDetailsPayment

internal class HistoryDetailsContentLambda(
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
	override fun invoke(p1: Composer, p2: Int) {
		// The mask check passes only when p2 and 0xB equals exactly 2. Together with skipping on
		// the composer, the whole group is then skipped and Body is not called.
		if ((p2 and 0xB) == 2 && p1.skipping) {
			p1.skipToGroupEnd()
		} else {
			HistoryDetailsScreen.Body(
				content = content, callbacks = callbacks, items = items, selectedItem = selectedItem, sections = sections, style = style, colors = colors, 
							composer = p1, changed = (flags shr 12 and 0x70000) or ((flags shr 12 and 0x70) or 0x8208 or (flags shr 12 and 0x1C00)) or (changed shl 0x12 and 0x380000))
		}
	}
}
