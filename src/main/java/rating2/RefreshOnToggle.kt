/*
 * Recomputes submit state on every toggle, whatever the new Boolean value.
 */
package rating2

internal class RefreshOnToggle(private val viewModel: RatingViewModel) : Function1<Boolean, Unit> {
	override fun invoke(b: Boolean) {
		viewModel.updateSubmitState()
	}
}
