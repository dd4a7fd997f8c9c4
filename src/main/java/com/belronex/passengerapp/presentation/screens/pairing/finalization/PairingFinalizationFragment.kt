/*
 * Shows the pairing finalization step as a Compose screen, backed by a view model held in the
 * activity's ViewModelStore and so shared with anything else using that store. On view creation it
 * hooks up the dialog and result observers, starts loading the current booking in the background,
 * loads the address too when both addresses are null, and then renders PairPayOfferScreen. Each
 * resume calls the view model's onShown. An activity result with request code 555 and RESULT_OK
 * passes the payment data JSON to the view model on the IO dispatcher.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization

import app.dialogs2.DialogPresenter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import com.google.android.gms.wallet.PaymentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pairing.BaseFinalizationFragment
import pairing.finalization.PairPayOfferScreen
import pairing.finalization.PairingFinalizationViewModelImpl

class PairingFinalizationFragment : BaseFinalizationFragment<PairingFinalizationViewModelImpl>(
    PairingFinalizationViewModelImpl::class.java
) {
    /**
     * Returning the activity's store keeps this view model alive when the fragment is recreated.
     */
    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(viewModel) {
            // The block runs only when getContentIfNotHandled returns non-null, and it maps the
            // event's fields onto DialogPresenter's title, message, buttons and callbacks.
            dialogLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    DialogPresenter(
                        context = this@PairingFinalizationFragment.context,
                        titleRes = titleRes,
                        messageRes = messageRes,
                        positiveButtonTextRes = actionRes,
                        onPositive = positiveAction,
                        negativeButtonTextRes = secondaryActionRes,
                        onNegative = onOptionalAction,
                        onDismiss = onCancel,
                        onShown = onShownCallback
                    ).show()
                }
            }
            resultLiveData.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    navigator.onPairingDefaults()
                }
            }
            // The booking fetch runs on every view creation, but the address fetch below is
            // conditional.
            viewModelScope.launch(Dispatchers.IO) {
                fetchCurrentBooking()
            }
            // The address fetch is skipped if either address is already set; for example, a known
            // pickup with a null destination triggers no fetch.
            if (pickupAddress == null && destinationAddress == null) {
                viewModelScope.launch(Dispatchers.IO) {
                    fetchAddress()
                }
            }
        }
        // The view returned by the base call is discarded, and this ComposeView becomes the
        // fragment's root instead.
        val contentView = ComposeView(requireContext())
        contentView.setContent {
            PairPayOfferScreen(viewModel)
        }
        return contentView
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result of the Google Pay payment data request
        if (requestCode == 555) {
            if (resultCode == Activity.RESULT_OK) {
                // A null intent or one with no payment data ends handling quietly. The launch uses
                // the view model's scope, so the call outlives this fragment.
                data?.run {
                    PaymentData.getFromIntent(this)?.let { paymentData ->
                        val json = paymentData.toJson()
                        viewModel.viewModelScope.launch(Dispatchers.IO) {
                            viewModel.deletePaymentMethod(json)
                        }
                    }
                }
            }
        }
    }
}
