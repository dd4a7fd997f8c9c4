/*
 * Ignores the throwable and reposts the action bar state with a null subtitle; with no current
 * state, null is posted.
 */
package app.booking.prebooking

class PaymentUpdateErrorHandler(
    @JvmField val viewModel: EditPrebookingViewModel
) : (Throwable?) -> Unit {
    override operator fun invoke(it: Throwable?) {
        val tmp = viewModel.actionBarLiveData
        tmp.postValue(
            tmp.value?.copy(
                subtitle = null
            )
        )
    }
}
