/*
 * Shows the payment authorization confirmation as a Compose screen inside a data-binding layout,
 * and starts the authorization as soon as its view is built. In onCreateView the base class runs
 * first, then the layout is inflated and the shared view model is told the screen opened. Only
 * after the authorization has started is the Compose content set.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentauthorization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import databinding.FragmentPaymentAuthorizationConfirmationBinding
import fi.taksitampere.mobile.R
import paymentauthorization.PaymentAuthorizationBaseFragment
import paymentauthorization.PaymentAuthorizationConfirmationScreen
import paymentauthorization.PaymentAuthorizationConfirmationViewModel

class PaymentAuthorizationConfirmationFragment : PaymentAuthorizationBaseFragment<PaymentAuthorizationConfirmationViewModel>(
    PaymentAuthorizationConfirmationViewModel::class.java
) {
    /** The confirmation can't be dismissed while the authorization runs. */
    override fun isDismissible(): Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base result is discarded; the call runs only for the base class's own setup.
        super.onCreateView(inflater, container, savedInstanceState)
        val binding: FragmentPaymentAuthorizationConfirmationBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_payment_authorization_confirmation, container, false
        )
        // Ties the layout's bindings to the view's lifecycle, so they stop when the view is
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        getSharedViewModel().onScreenOpened()
        // Starts the authorization work in the view model's scope on the IO dispatcher
        viewModel.startPaymentAuthorization()
        binding.composeView.setContent {
            PaymentAuthorizationConfirmationScreen()
        }
        return binding.root
    }
}
