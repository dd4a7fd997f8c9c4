/*
 * Clears the menu's selected tip, then invokes its onSave callback.
 */
package settip

class TipResetAction(private val viewModel: SetDefaultTipMenuViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.selectedTip = null
        viewModel.onSave()
    }
}
