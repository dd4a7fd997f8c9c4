/*
 * Shows actions for one payment card in a bottom sheet; the card from navigation arguments is set
 * on the view model before base setup runs.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import app.payments.card.CreditCardActionsBottomSheetBase
import app.payments.card.CreditCardActionsBottomSheetFragmentArgs
import app.payments.card.CreditCardActionsViewModel

class CreditCardActionsBottomSheetFragment : CreditCardActionsBottomSheetBase<CreditCardActionsViewModel>(
    CreditCardActionsViewModel::class.java) {

    /**
     * Hands the base the activity's ViewModelStore rather than this fragment's, so stored models
     * live as long as the activity.
     */
    override val viewModelStore4: ViewModelStore
        get() = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(viewModel){
            selectedCard = navArgs<CreditCardActionsBottomSheetFragmentArgs>().value.card
        }
        super.onViewCreated(view, savedInstanceState)
    }
}
