package onboardingpayment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel
import app.onboarding.paymentmethod.PaymentMethodScreenContent

/**
 * The onboarding payment-method screen over its view model: the skip button's model, the rows it
 * posts, enabled once the list is shown (the view model's idle state).
 */
@Composable
fun PaymentMethodScreen(viewModel: OnboardingPaymentMethodViewModel) {
    val button by viewModel.screenStateLiveData.observeAsState()
    val paymentMethods by viewModel.paymentMethodsLiveData.observeAsState(emptyList())
    val isIdle by viewModel.idleState.observeAsState(false)
    button?.let { PaymentMethodScreenContent(state = it, paymentMethods = paymentMethods, isEnabled = isIdle) }
}
