/*
 * Acts as a click handler that applies the selected default tip, but only when that tip's amount
 * converts to a number.
 */
package settip

internal class TipStateUpdater(private val viewModel: SetDefaultTipMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedTip?.takeIf { tipPreference ->
            tipPreference.amount.amountAsType?.toDouble() != null
        }?.run {
            // Before applying, it disables every tip option and shows the save button as loading.
            viewModel.tipOptionsLiveData.postValue(viewModel.tipOptionsLiveData.value?.map {
                it.copy(isEnabled = false)
            })
            with(viewModel.saveButtonState) {
                postValue(value?.copy(isLoading = true))
            }
            viewModel.applySelectedTip(this)
        }
    }
}
