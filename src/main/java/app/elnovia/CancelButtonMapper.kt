/*
 * Maps a cancel-state flag to a fees info row titled with the cancel button string, whose click
 * calls requestCancellation on the view model.
 */
package app.elnovia

import app.ui2.getAppString
import app.ui.components.FeesInfoRow
import fi.taksitampere.mobile.R

class CancelButtonMapper(private val viewModel: BaseElnoViaViewModel) : (Boolean) -> FeesInfoRow {
    override fun invoke(cancelState: Boolean): FeesInfoRow {
        val title = viewModel.getAppString(R.string.elnoVia_screen_button_cancel)
        return FeesInfoRow(title, cancelState, viewModel::requestCancellation)
    }
}
