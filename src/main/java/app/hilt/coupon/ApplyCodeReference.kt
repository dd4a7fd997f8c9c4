/*
 * Applies the code typed into the promo field: it posts a loader event, then, on the IO dispatcher
 * in the view model's scope, pairs the code with no booking, dismisses on success and syncs the
 * booking, with LoadErrorHandler run when the job completes.
 */
package app.hilt.coupon

import app.coroutine.CoroutineLauncher
import app.result.Result
import com.belronex.passengerapp.presentation.base.PromoCodesLoaderInput

class ApplyCodeReference(private val receiver: CouponListViewModelImpl) : () -> Unit {
    override fun invoke() {
        receiver.loaderEvent.postValue(
            app.core.OneShotEvent(
                PromoCodesLoaderInput
            )
        )
        // When inputState holds no code, only the loader event is posted.
        receiver.inputState.value?.value?.let { code ->
            CoroutineLauncher.launch(
                app.analytics.AnalyticsClientRegistry.viewModelScope(receiver),
                app.dispatch.DispatchersIO.dispatcher
            ) {
                val result = receiver.couponRepository.pairBookingWithCoupon(
                    app.coupon.PromoCodeInput(
                        code = code,
                        bookingId = null
                    )
                )
                if (result is Result.Success) {
                    receiver.requestDismiss()
                }
                // Runs whether or not the pairing succeeded.
                receiver.bookingRepository.syncBooking()
            }.invokeOnCompletion(LoadErrorHandler(receiver))
        }
    }
}
