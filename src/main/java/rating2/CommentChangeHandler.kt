/*
 * Stores each new comment text in the view model's comment state, then recomputes whether
 * submitting is allowed.
 */
package rating2

internal class CommentChangeHandler(private val viewModel: RatingViewModel) : Function2<String, Any?, Unit> {
	override fun invoke(value: String, unused: Any?) {
		viewModel.commentState.value = viewModel.commentState.value.copy(value = value)
		viewModel.updateSubmitState()
	}
}
