/*
 * Bottom sheet listing delivery payment methods that also watches a credit card actions view model
 * held at activity scope, and notifies its own view model when a card action event arrives.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.payments.card.CreditCardActionsViewModel
import deliverypayment.DeliveryPaymentMethodListViewModel
import deliverypayment.ViewModelBottomSheetFragment
import app.di4.ViewModelFactory
import javax.inject.Inject

class DeliveryPaymentMethodListBottomSheetFragment :
    ViewModelBottomSheetFragment<DeliveryPaymentMethodListViewModel>(DeliveryPaymentMethodListViewModel::class.java) {

    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * Obtained through activityViewModels, so it is scoped to the activity, and the injected
     * factory must be set before this property is first read.
     */
    private val creditCardActionsViewModel by activityViewModels<CreditCardActionsViewModel>(
        factoryProducer = {
            creditCardActionsViewModelFactory
        })

    @Suppress("Deprecation") override fun getActivityViewModelStore() =
        requireActivity().viewModelStore

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Each event whose content has not yet been taken triggers onCreditCardActionEvent once,
        // with the observer bound to the view lifecycle.
        creditCardActionsViewModel.dialogState.observe(viewLifecycleOwner) { event ->
            if (event.getContentIfNotHandled() != null) {
                viewModel.onCreditCardActionEvent()
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
