/*
 * Ends a validation: for any throwable, or null, only posts false to isValidating.
 */
package app.pairing.codevalidation

internal class PairingErrorHandler(
    private val viewModel: PairingCodeValidationViewModel
) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.isValidating.postValue(false)
    }
}
