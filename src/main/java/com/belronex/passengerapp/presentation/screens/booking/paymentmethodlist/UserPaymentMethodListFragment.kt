/*
 * Shows the user's payment-method list as a Compose view. It calls the list view model's onShown
 * on each resume and on each dialog event from the activity-scoped credit-card actions view model.
 * On a fresh view the observer is registered in onCreateView, onViewCreated is forwarded after the
 * base, and onShown then runs in onResume.
 */
package com.belronex.passengerapp.presentation.screens.booking.paymentmethodlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.activityViewModels
import app.payments.card.CreditCardActionsViewModel
import app.di4.ViewModelFactory
import javax.inject.Inject
import app.payment.methods2.PaymentMethodListViewModelSecondary
import paymentmethods.PaymentMethodsListScreen
import paymentmethods.SecondaryPaymentMethodBaseFragment

class UserPaymentMethodListFragment : SecondaryPaymentMethodBaseFragment<PaymentMethodListViewModelSecondary>(
    PaymentMethodListViewModelSecondary::class.java
) {
    @Inject
    lateinit var creditCardActionsViewModelFactory: ViewModelFactory<CreditCardActionsViewModel>

    /**
     * Activity-scoped, so card dialog state is shared with other fragments of the same activity;
     * the injected factory is read on first access.
     */
    private val  creditCardActionsViewModel: CreditCardActionsViewModel by activityViewModels {
        creditCardActionsViewModelFactory
    }

    /** Back is intercepted here: it goes through the view model's dismissal. */
    override fun isBackInterceptEnabled(): Boolean = true
    /**
     * Runs on every resume, including a return from another screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onCreateView( inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,):View? {
        creditCardActionsViewModel.dialogState.observe(viewLifecycleOwner) {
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.onViewCreated()
    }

}
