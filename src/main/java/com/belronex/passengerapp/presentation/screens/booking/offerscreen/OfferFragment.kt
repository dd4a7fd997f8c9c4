/*
 * Hosts the offer screen as a data-bound layout whose ComposeView shows OfferScreen, and links
 * OfferViewModelImpl with sharedViewModel from the base class. Events from the offer view model
 * make the shared view model update its selection and options, while address field events flow the
 * other way into onRequestFetchAddress. A Google Pay result arriving through onActivityResult is
 * passed on as JSON or, on cancel, clears the button's loading flag. Once the view exists,
 * acknowledge events open yes/no dialogs, and the bottom sheet is set to WRAP before the offer is
 * activated.
 */
package com.belronex.passengerapp.presentation.screens.booking.offerscreen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStore
import app.core.ValueObserver
import app.dialogs2.DialogPresenter
import app.offer.OfferBaseFragment
import app.offer.OfferScreen
import app.offer.OfferViewModelImpl
import booking.model.BottomSheetState
import com.google.android.gms.wallet.PaymentData
import app.binding.FragmentOfferBinding
import fi.taksitampere.mobile.R
import util.misc.inflate

/**
 * Main Offer Screen fragment.
 */
class OfferFragment : OfferBaseFragment<OfferViewModelImpl>(OfferViewModelImpl::class.java) {

    override fun getSizeMode(): BottomSheetState = viewModel.sizeMode

    /**
     * Supplies the activity's ViewModelStore, whose view models live as long as the activity
     * rather than this fragment.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 555 is handled; any other request code, and any result code
            // besides OK or CANCELED, leaves everything unchanged.
            555 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // If data is null or PaymentData.getFromIntent finds no payment data,
                        // nothing reaches the view model.
                        if (data != null) {
                            // Hand the Google Pay result to the view model as JSON
                            PaymentData.getFromIntent(data)?.run {
                                viewModel.requestGooglePay(toJson())
                            }
                        }
                    }
                    Activity.RESULT_CANCELED -> {
                        // Copies the current button state with only isLoading cleared, using
                        // postValue so the update is delivered on the main thread.
                        viewModel.googlePayButtonState.postValue(
                            viewModel.googlePayButtonState.value?.copy(
                                isLoading = false
                            )
                        )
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
        val binding = inflate<FragmentOfferBinding>(inflater, R.layout.fragment_offer, container)
        // Lets the binding observe LiveData for as long as the view lifecycle lasts.
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer {
            // A refresh updates both selection and options, while a price refresh below updates
            // the selection only.
            it.getContentIfNotHandled()?.run {
                sharedViewModel.updateSelection()
                sharedViewModel.updateOptions()
            }
        })
        viewModel.priceRefreshEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.run {
                sharedViewModel.updateSelection()
            }
        })
        viewModel.errorMessageEvent.observe(viewLifecycleOwner, ValueObserver())
        sharedViewModel.addressFieldEvent.observe(viewLifecycleOwner, Observer {
            it.getContentIfNotHandled()?.run {
                viewModel.onRequestFetchAddress(addressFieldType)
            }
        })
        // Options are refreshed once on every view creation, independent of any event.
        sharedViewModel.updateOptions()
        binding.composeView.setContent {
            // Closing the offer screen only refreshes the shared selection.
            OfferScreen(viewModel = viewModel, onCloseAction = {
                sharedViewModel.updateSelection()
            })
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same yes/no mapping is used with and without an app error: yes runs positiveAction
        // (book anyway), no runs negativeAction.
        viewModel.acknowledgeEvent.observe(
            viewLifecycleOwner,
            Observer { action ->
                if (action != null) {
                    // A present appError supplies the dialog text; otherwise fixed
                    // duplicated-prebook strings are shown.
                    val appError = action.appError
                    if (appError != null) {
                        DialogPresenter(
                            context = context,
                            titleString = appError.title,
                            messageString = appError.message,
                            positiveButtonTextRes = R.string.dialog_button_yes,
                            onPositive = { action.positiveAction() },
                            negativeButtonTextRes = R.string.dialog_button_no,
                            onNegative = { action.negativeAction() },
                        ).show()
                    } else {
                        DialogPresenter(
                            context = context,
                            titleRes = R.string.duplicated_prebook_not_acknowledged_error_description_title,
                            messageRes = R.string.duplicated_prebook_not_acknowledged_error_description,
                            positiveButtonTextRes = R.string.dialog_button_yes,
                            onPositive = { action.positiveAction() },
                            negativeButtonTextRes = R.string.dialog_button_no,
                            onNegative = { action.negativeAction() },
                        ).show()
                    }
                }
            }
        )
        // getSizeMode reads this field, so WRAP is in place before activateOffer runs.
        viewModel.sizeMode = BottomSheetState.WRAP
        viewModel.activateOffer()
    }
}
