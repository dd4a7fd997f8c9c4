/*
 * Handles a cancel-job failure: cancelEnabled is posted true only when the booking has a created
 * date, and cancelJob is cleared.
 */
package app.elnovia

class ElnoViaErrorHandler(private val viewModel: BaseElnoViaViewModel) : kotlin.jvm.functions.Function1<Throwable, kotlin.Unit> {
    override fun invoke(it: kotlin.Throwable) {
        viewModel.booking?.let { booking ->
            viewModel.cancelEnabled.postValue(booking.createdDate != null)
        }
        viewModel.cancelJob = null
    }
}
