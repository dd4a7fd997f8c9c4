/*
 * Hosts the delivery order Compose screen and links it to the rest of the app: payment results
 * from onActivityResult reach the view model as JSON, navigation events from the view model are
 * passed to the activity view model, and the view model hears when the screen is shown and gets an
 * initial fare update.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.gms.wallet.PaymentData
import deliveryorder.ComposeViewModelFragment
import app.delivery3.DeliveryOrderScreen
import app.delivery3.DeliveryOrderViewModel3 as DeliveryOrderViewModel
import deliveryorder.onDeliveryOrderEvent

class DeliveryOrderFragment : ComposeViewModelFragment<DeliveryOrderViewModel>(DeliveryOrderViewModel::class.java) {
    /**
     * Returns the hosting activity's ViewModelStore for the base class to use.
     */
    @Suppress("Deprecation") override fun getActivityViewModelStore() =
        requireActivity().viewModelStore

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            555 -> {
                when (resultCode) {
                    // Only a successful result with non-null data that yields PaymentData reaches
                    // the view model, so cancelled, failed or empty results are dropped without
                    // notice.
                    RESULT_OK -> data?.let {
                        PaymentData.getFromIntent(data)?.let { paymentData ->
                            viewModel.onPaymentDataReceived(paymentData.toJson())
                        }
                    }
                }
            }
        }
    }

    override fun getSoftInputMode(): Int? = 16

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return ComposeView(requireContext()).apply {
            setContent {
                DeliveryOrderScreen(viewModel = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An event is forwarded only when getContentIfNotHandled returns non-null, so the activity
        // view model is not told again about an event whose content was already taken.
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                activityViewModel.onDeliveryOrderEvent()
            }
        }
        viewModel.updateFare(paymentOnDelivery = 2)
    }
}
