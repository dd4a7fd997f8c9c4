/*
 * Recomputes whether the rating can be submitted each time a rating bar value is reported.
 */
package rating2

import app.model.RatingBarModel

internal class RefreshOnResult(private val viewModel: RatingViewModel) : Function1<RatingBarModel, Unit> {
	override fun invoke(ratingBarModel: RatingBarModel) {
		viewModel.updateSubmitState()
	}
}
