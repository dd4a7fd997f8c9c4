/*
 * Sends each new first name to the view model and ignores the second argument.
 */
package renvonix

class FirstNameChangedLambda(private val viewModel: RenvoNixViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?) { viewModel.setFirstName(value) }
}
