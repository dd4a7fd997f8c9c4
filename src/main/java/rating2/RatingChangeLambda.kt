/*
 * Posts a fresh rating bar with the new value, a maximum of 5 and a new handler.
 */
package rating2

import app.model.RatingBarModel

class RatingChangeLambda(private val viewModel: RatingViewModel) : (Float) -> Unit {

    override fun invoke(rating: Float) {
        viewModel.ratingState.postValue(RatingBarModel(rating, 5, RatingChangeLambda(viewModel)))
    }
}
