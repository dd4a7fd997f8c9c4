package paymentauthorization

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.belronex.passengerapp.presentation.base.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the payment authorization confirmation screen.
 * Holds the action that is run after the confirmation delay.
 */
class PaymentAuthorizationConfirmationViewModel(
    application: Application,
    val loadAction: suspend () -> Unit
) : BaseViewModel(application) {

    /** Runs [loadAction] after the confirmation delay (see loadDelay), on the IO dispatcher in this view model's scope. */
    fun startPaymentAuthorization() {
        viewModelScope.launch(Dispatchers.IO) { loadDelay() }
    }
}
