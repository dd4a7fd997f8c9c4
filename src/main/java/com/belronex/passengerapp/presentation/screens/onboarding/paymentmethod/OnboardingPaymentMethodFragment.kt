/*
 * Shows the payment-method onboarding step as a Compose screen, rendering PaymentMethodScreen
 * inside AppTheme. Once the view exists, it passes step index 2 to updateVisibility and starts
 * loadPaymentMethods on a background dispatcher. It also posts a primary button labelled with the
 * skip string, whose click calls onSkip, and onResume calls onShown each time.
 */
package com.belronex.passengerapp.presentation.screens.onboarding.paymentmethod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.viewModelScope
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.PrimaryButtonModel
import onboardingpayment.OnboardingPaymentMethodBaseFragment
import app.onboarding.paymentmethod.OnboardingPaymentMethodViewModel
import onboardingpayment.PaymentMethodScreen
import strings.getAppString
import app.ui.theme.AppTheme

/**
 * Fragment represents Payment Method screen.
 */
class OnboardingPaymentMethodFragment : OnboardingPaymentMethodBaseFragment<OnboardingPaymentMethodViewModel>(OnboardingPaymentMethodViewModel::class.java) {

    companion object {
        private const val INITIAL_STEP: Int = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view returned by the base call is discarded in favour of the ComposeView.
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    PaymentMethodScreen(viewModel)
                }
            }
        }
    }

    override fun isBackInterceptEnabled(): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateVisibility(INITIAL_STEP)
        // The load is launched in viewModelScope, so it outlives this view and is cancelled only
        // when the view model is cleared. Dispatchers.IO keeps it off the main thread, and each
        // onViewCreated starts another load.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.loadPaymentMethods()
        }

        // postValue delivers the value on the main thread later, and a newer post made before
        // delivery replaces this one.
        viewModel.screenStateLiveData.postValue(
            PrimaryButtonModel(
                title = viewModel.getAppString(R.string.onboarding_payment_methods_skip_button),
                onClick = viewModel::onSkip
            )
        )
    }
}
