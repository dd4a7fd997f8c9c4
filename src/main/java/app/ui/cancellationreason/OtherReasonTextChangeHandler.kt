/*
 * Handles edits to the reason field. It stores the text, writes a copy of the field state with the
 * new value so the Compose field redraws, and posts the validator's verdict to confirmEnabled.
 */
package app.ui.cancellationreason

class OtherReasonTextChangeHandler(private val viewModel: CustomCancellationReasonViewModel) :
    Function2<String, Any?, Unit> {

    override fun invoke(text: String, changes: Any?) {
        viewModel.otherReasonText = text
        val current = viewModel.otherReasonState.value
        viewModel.otherReasonState.value = current.copy(value = viewModel.otherReasonText)
        viewModel.confirmEnabled.postValue(
            viewModel.validator.isValid(viewModel.otherReasonText)
        )
    }


}
