package rating2

import helpers.safeLet

class SubmitRatingFunction(private val receiver: RatingViewModel) : () -> Unit {

    override fun invoke() {
        receiver.updateSubmitState()
        // The submit handler runs only when the booking id and the current rating are both
        // non-null.
        safeLet(receiver.booking?.id, receiver.ratingState.value?.rating, RatingSubmitHandler(receiver))
    }
}
