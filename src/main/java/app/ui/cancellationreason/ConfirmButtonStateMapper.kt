/*
 * Maps the confirm-enabled flag to the button model: a localized title, isEnabled set from the
 * flag, and a click that launches submission through SubmitReasonFunction.
 */
package app.ui.cancellationreason

import app.model.PrimaryButtonModel
import app.ui2.getAppString
import fi.taksitampere.mobile.R

class ConfirmButtonStateMapper(
    private val viewModel: CustomCancellationReasonViewModel
) : Function1<Boolean, PrimaryButtonModel> {

    override fun invoke(booleanValue: Boolean): PrimaryButtonModel {
        return PrimaryButtonModel(
            title = getAppString(
                viewModel,
                R.string.cancellation_option_other_confirm_cta
            ),
            isEnabled = booleanValue,
            onClick = SubmitReasonFunction(viewModel)
        )
    }

}
