/*
 * Delivery card action sheet that works on a BookingViewModel and takes the card to act on from
 * its navigation arguments.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.actionbottomsheet

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.navArgs
import cardactions.DeliveryCardActionsBase
import app.addresses.ui.DeliveryCreditCardActionsBottomSheetFragmentArgs
import viewmodel.BookingViewModel

class DeliveryCreditCardActionsBottomSheetFragment :
    DeliveryCardActionsBase<BookingViewModel>(BookingViewModel::class.java) {

    /**
     * Supplies the activity's store instead of the fragment's own.
     */
    override fun viewModelStoreSource(): ViewModelStore = requireActivity().viewModelStore

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args by navArgs<DeliveryCreditCardActionsBottomSheetFragmentArgs>()
        viewModel().selectedCard = args.card
        // Runs after selectedCard is set, so base setup that reads it gets this card.
        super.onViewCreated(view, savedInstanceState)
    }

}
