/*
 * A payment method bottom sheet for pairing finalization whose main view model and
 * PaymentMethodDialog view model both live in the activity's ViewModelStore. When the dialog view
 * model emits an event with content, the sheet re-runs its own view model's onShown, tying payment
 * method actions back to this sheet.
 */
package com.belronex.passengerapp.presentation.screens.pairing.finalization.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelStore
import app.payment.methods2.PaymentMethodDialog
import app.di4.ViewModelFactory
import javax.inject.Inject
import paymentsheet.BaseBottomSheetFragment
import app.passenger.PassengerAppViewModel

class PairingFinalizationPaymentMethodListBottomSheetFragment : BaseBottomSheetFragment<PassengerAppViewModel>(PassengerAppViewModel::class.java) {
    /**
     * The injected factory is read only through factoryProducer, so injection must finish before
     * creditCardActionsViewModel is first touched in onCreateView.
     */
    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<PaymentMethodDialog>

    /**
     * The activity is used as owner and as the source of creation extras, so every fragment asking
     * for this type in the same activity gets one shared instance.
     */
    private val creditCardActionsViewModel by viewModels<PaymentMethodDialog>(
        ownerProducer = {
            requireActivity()
        },
        extrasProducer = {
            requireActivity().defaultViewModelCreationExtras
        },
        factoryProducer = {
            creditCardActionsViewModelFactory
        }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(creditCardActionsViewModel) {
            dialogState.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.run {
                    viewModel.onShown()
                }
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Using the activity's store lets the sheet's view model outlive the sheet itself.
     */
    override fun provideViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }
}
