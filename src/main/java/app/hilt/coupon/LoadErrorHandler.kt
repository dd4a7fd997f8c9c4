/*
 * Handles a load failure by posting a generic error feedback event. The throwable, null or not, is
 * not examined.
 */
package app.hilt.coupon

import app.core.OneShotEvent
import com.belronex.passengerapp.presentation.base.FeedbackMessage

internal class LoadErrorHandler(private val viewModel: CouponListViewModelImpl) : (Throwable?) -> Unit {

    override fun invoke(throwable: Throwable?) {
        viewModel.feedbackEvent.postValue(OneShotEvent(FeedbackMessage.GENERIC_ERROR))
    }
}
