package paymentauthorization

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseViewModel

/**
 * ViewModel for the payment authorization confirmation screen.
 * Holds the action that is run after the confirmation delay.
 */
class PaymentAuthorizationConfirmationViewModel(
    application: Application,
    val loadAction: suspend () -> Unit
) : BaseViewModel(application)
