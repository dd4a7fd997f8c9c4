/*
 * Stores the typed airline text and refreshes the save button after each change.
 */
package app.caltarix

internal class SetAirlineAction(
    private val viewModel: CaltaRixViewModel2,
) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.setAirline(value)
        viewModel.updateSaveButton()
    }
}
