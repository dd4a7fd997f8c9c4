/*
 * Sends each new last name to the view model and ignores the second argument.
 */
package renvonix

class LastNameChangedLambda(private val viewModel: RenvoNixViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?) { viewModel.setLastName(value) }
}
