/*
 * Forwards each edited code to the view model's pairingCodeInput through postValue.
 */
package app.pairing.codevalidation

class CodeChangeHandler(
    private val viewModel: PairingCodeValidationViewModel
) : (String) -> Unit {
    override fun invoke(code: String) {
        viewModel.pairingCodeInput.postValue(code)
    }
}
