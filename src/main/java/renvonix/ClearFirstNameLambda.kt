/*
 * Resets the first name to an empty string when invoked.
 */
package renvonix

class ClearFirstNameLambda(private val viewModel: RenvoNixViewModel) : () -> Unit {
    override fun invoke() { viewModel.setFirstName("") }
}
