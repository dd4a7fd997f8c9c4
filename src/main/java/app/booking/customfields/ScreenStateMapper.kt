/*
 * Builds the toolbar model from the field list each time fieldsLiveData changes: a title, a back
 * arrow wired to DismissRequestFunction, and an OK action wired to NextClickFunction.
 */
package app.booking.customfields

import app.model.AddressInputModelProvider
import app.model.ToolbarModel
import app.text.formatTitle
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.ui2.getAppString
import fi.taksitampere.mobile.R

class ScreenStateMapper(
    private val viewModel: CustomFieldsViewModel,
) : Function1<List<AddressInputModelProvider>, ToolbarModel> {
    override fun invoke(models: List<AddressInputModelProvider>): ToolbarModel {
        return ToolbarModel(
            title = viewModel.getAppString(R.string.custom_fields_screen_title).formatTitle(),
            toolbarNavigationIconModel = ActionButton(
                icon = R.drawable.ic_arrow_left,
                onClick = DismissRequestFunction(viewModel),
            ),
            toolbarAction = FeesInfoRow(
                text = viewModel.getAppString(R.string.generic_menu_ok),
                enabled = viewModel.pricingRepository.accepts(viewModel.buildBookingRequest()),
                onClick = NextClickFunction(viewModel),
            ),
        )
    }
}
