package com.belronex.passengerapp.presentation.history.presentation.garsadex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.history.prebook.SelriTecDetailsFragmentArgs
import app.history.prebook.SelriTecDetailsFragmentBase
import app.history.prebook.SelriTecDetailsScreen
import app.history.prebook.PrebookDetailsViewModel

/**
 * The prebooking details screen; takes the booking id from its navigation arguments before initializing
 * */
class SelriTecDetailsFragment :
    SelriTecDetailsFragmentBase<PrebookDetailsViewModel>(PrebookDetailsViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is a ComposeView whose content renders SelriTecDetailsScreen from the
        // shared view model.
        return ComposeView(requireContext()).apply {
            setContent {
                SelriTecDetailsScreen(viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args by navArgs<SelriTecDetailsFragmentArgs>()
        with(viewModel) {
            // bookingId must be set before initialize, because initialize runs right after it in
            // the same block.
            bookingId = args.bookingId
            initialize()
        }
    }
}
