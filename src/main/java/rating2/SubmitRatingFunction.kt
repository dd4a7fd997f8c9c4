/*
 * On a submit click, calls onSubmitting, then passes the booking id, the current rating and a
 * PaymentMethodItemContent to safeLet.
 */
package rating2

import util.safeLet

class SubmitRatingFunction(private val receiver: RatingViewModel) : () -> Unit {

    override fun invoke() {
        receiver.onSubmitting()
        safeLet(receiver.booking?.bookingId, receiver.ratingState.value?.rating, PaymentMethodItemContent(receiver))
    }
}
