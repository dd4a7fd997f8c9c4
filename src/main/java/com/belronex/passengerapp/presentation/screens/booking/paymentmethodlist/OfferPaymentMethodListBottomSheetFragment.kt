/*
 * Shows the payment-method list for an offer as a Compose view, and refreshes it when the
 * credit-card actions dialog emits an event. Both view models are scoped to the activity, the list
 * one through provideViewModelStore. They are therefore shared with that activity's other
 * fragments and outlive this one.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelStore
import app.di4.ViewModelFactory
import javax.inject.Inject
import paymentmethods.OfferCreditCardActionsViewModel
import app.payment.methods2.PaymentMethodListViewModelPrimary
import paymentmethods.PaymentMethodsListScreen
import paymentmethods.PrimaryPaymentMethodBaseFragment

class OfferPaymentMethodListBottomSheetFragment :
    PrimaryPaymentMethodBaseFragment<PaymentMethodListViewModelPrimary>(PaymentMethodListViewModelPrimary::class.java) {
    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<OfferCreditCardActionsViewModel>

    /**
     * The base class keeps the list view model in the activity store instead of this fragment's.
     */
    override fun provideViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    private val creditCardActionsViewModel: OfferCreditCardActionsViewModel by activityViewModels {
        creditCardActionsViewModelFactory
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):View? {
        creditCardActionsViewModel.dialogState.observe(viewLifecycleOwner) {
            // onShown runs only when getContentIfNotHandled returns content; a null result skips
            // it.
            it.getContentIfNotHandled()?.let {
                viewModel.onShown()
            }
        }
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setContent {
                PaymentMethodsListScreen(viewModel = viewModel)
            }
        }
    }
    }
