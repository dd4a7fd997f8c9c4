package app.dialog

import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.PaymentPickerDialogViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The payment picker's refresh as a coroutine body: loads the payment methods again (only the
 * supported ones are kept, [refreshing] or not). Each launch runs its own load; a failed load is
 * rethrown to the launching scope.
 */
class RefreshContinuation(
    val viewModel: PaymentPickerDialogViewModel,
    val refreshing: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadPaymentMethods(refreshing)
    }
}
