/*
 * Shows a booking's driver details through a Compose screen inside a data-bound layout, and routes
 * Google Pay results back into the view model. Booking emissions and the chat callback both reset
 * and then refresh the shared view model. Payment-status events trigger initCheckPaymentStatus on
 * IO. A result with request code 555 either hands the payment JSON to initPaymentData or, on
 * cancel, restarts the refresh timer that onPause stops.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.driverdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.binding.ComposeBindingBase
import com.google.android.gms.wallet.PaymentData
import driverinfo.ScreenContent
import driverinfo.ScreenFragment
import app.elnovia.driverdetails.ScreenViewModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DriverDetailsFragment : ScreenFragment<ScreenViewModel>(ScreenViewModel::class.java) {

    override fun isDismissible(): Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding is inflated as a generic ViewDataBinding and cast to ComposeBindingBase; if
        // this layout produces another binding type, a ClassCastException is thrown here.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
                inflater, R.layout.fragment_driver_details, container, false
        ) as ComposeBindingBase
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            sharedViewModel.reset()
            sharedViewModel.refresh()
        }
        // onChat repeats the same reset-then-refresh sequence used for booking changes.
        binding.composeView.setContent {
            ScreenContent(
                    viewModel = viewModel,
                    onChat = {
                        sharedViewModel.reset()
                        sharedViewModel.refresh()})
        }
        viewModel.paymentStatusEvent.observe(viewLifecycleOwner) {
            // Only a non-null contentIfNotHandled triggers a status check, which runs on the IO
            // dispatcher inside viewModelScope.
            if (it.contentIfNotHandled != null) {
                viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.initCheckPaymentStatus() }
            }
        }
        // Start loading, then refresh the shared view model once without waiting for a booking
        // emission.
        viewModel.load()
        sharedViewModel.refresh()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 555 is handled; every other code just reaches super.
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // A null intent, or one from which getFromIntent returns null, is ignored
                        // with no feedback.
                        data?.let {
                            PaymentData.getFromIntent(it)?.let { paymentData ->
                                val paymentJson = paymentData.toJson()
                                // The JSON string is extracted on the main thread, and only that
                                // string is passed to initPaymentData on IO.
                                viewModel.viewModelScope.launch(Dispatchers.IO) {
                                    viewModel.initPaymentData(paymentJson)
                                }
                            }
                        }
                    }
                    // On cancel, the timer stopped in onPause is restarted; any other result code
                    // does nothing.
                    Activity.RESULT_CANCELED -> {
                        viewModel.startRefreshTimer()
                    }
                }
            }
        }
    }
}
