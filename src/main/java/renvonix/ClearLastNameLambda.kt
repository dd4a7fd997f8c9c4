/*
 * Resets the last name to an empty string when invoked.
 */
package renvonix

class ClearLastNameLambda(private val viewModel: RenvoNixViewModel) : () -> Unit {
    override fun invoke() { viewModel.setLastName("") }
}
