/*
 * Shows a post-trip screen in Compose for the booking named in the navigation arguments, and
 * handles the payment result that comes back to it. On view creation it loads the trip into
 * NorvaTixViewModel on an IO coroutine and draws NorvaTixScreen from that same view model. A
 * successful payment result is turned into JSON and submitted through the view model, while a
 * cancelled one disables the send tip button. Booking refresh runs while the fragment is resumed
 * and stops on pause.
 */
package com.belronex.passengerapp.presentation.screens.dalleLorTrip

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import app.binding.AbstractComposeRootBinding
import com.google.android.gms.wallet.PaymentData
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import dallelor.BaseNorvaTixFragment
import app.ride.tipselection.NorvaTixScreen
import app.ride.tipselection.loadDalleLorTrip
import app.ride.tipselection.submitDalleLorTrip
import dallelor.NorvaTixViewModel
import dallelor.DalleLorTripFragmentArgs

class DalleLorTripFragment : BaseNorvaTixFragment<NorvaTixViewModel>(NorvaTixViewModel::class.java) {

    override fun isBackNavigationAllowed() = true

    /**
     * Only the one request code is handled. Any other request code, and any result code other than
     * OK or canceled, has no effect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            // Google Pay payment data request
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        if (intent != null) {
                            // If no PaymentData can be read from the intent, nothing is submitted
                            // and the button state is left unchanged.
                            PaymentData.getFromIntent(intent)
                                ?.let { paymentData ->
                                    val tipViewModel = viewModel
                                    // The JSON is built before the coroutine starts, so only the
                                    // string is handed to the IO dispatcher.
                                    val paymentDataJson = paymentData.toJson()
                                    // Because the submit runs in viewModelScope, it keeps running
                                    // after the fragment's view is gone and stops only when the
                                    // view model is cleared.
                                    tipViewModel.viewModelScope.launch(Dispatchers.IO) {
                                        tipViewModel.submitDalleLorTrip(paymentDataJson)
                                    }
                                }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        viewModel.uiState.update {
                            it.copy(isSendTipButtonEnabled = false)
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<AbstractComposeRootBinding>(
            inflater, R.layout.fragment_tip_post_trip, container, false
        )
        // Binding to the view lifecycle rather than the fragment's stops updates from reaching a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        val tipViewModel = viewModel
        val bundle = navArgs<DalleLorTripFragmentArgs>().value

        // Refresh is started on every view creation and in onResume, and stopped in onPause, so
        // coming back to the screen starts it again.
        tipViewModel.startBookingRefresh(true)
        val dispatchId = bundle.bookingId
        // Loading runs off the main thread. Until it finishes, the Compose screen set below shows
        // whatever state the view model already holds.
        tipViewModel.viewModelScope.launch(Dispatchers.IO) {
            tipViewModel.loadDalleLorTrip(dispatchId)
        }

        // The Compose content reads the same view model that loadDalleLorTrip fills.
        binding.composeView.setContent {
            NorvaTixScreen(
                viewModel = viewModel
            )
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.startBookingRefresh(true)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopBookingRefresh()
    }
}
