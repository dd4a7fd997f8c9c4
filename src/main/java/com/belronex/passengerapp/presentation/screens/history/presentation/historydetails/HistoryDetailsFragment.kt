/*
 * Shows one booking's history details in Compose and starts loading them from the navigation
 * arguments. onViewCreated resets the details and picks screen state 2 with a background fetch
 * when a booking id is present, or state 1 without one. The view model comes from the activity's
 * store, so it is shared beyond this fragment's view.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historydetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore


import app.booking.history.BookingHistoryBaseFragment
import app.booking.history.HistoryDetailsFragmentArgs
import app.booking.history.HistoryDetailsScreen

import androidx.lifecycle.viewModelScope
import historydetails.HistoryDetailsViewModel
import historydetails.fetchHistoryDetailsLambda
import historydetails.setScreenState
import historydetails.updateDetails
import historydetails.paymentState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import kotlin.jvm.functions.Function0

class HistoryDetailsFragment : BookingHistoryBaseFragment<HistoryDetailsViewModel>(HistoryDetailsViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view from super.onCreateView is not used; a ComposeView is returned instead.
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryDetailsScreen(viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val historyViewModel = viewModel
        // Throws IllegalStateException if the fragment has no arguments.
        val args = HistoryDetailsFragmentArgs.fromBundle(ArgumentsProvider(this).invoke())
        // The reset runs on every view creation, before either branch.
        historyViewModel.updateDetails(null)
        val bookingId: String? = args.bookingId
        if (bookingId != null) {
            historyViewModel.setScreenState(2)
            // postValue queues the change to the main thread, so observers may see it after this
            // method returns.
            historyViewModel.paymentState.postValue(null)
            // The fetch runs on the IO dispatcher inside viewModelScope, so it is tied to the view
            // model, not to this view.
            historyViewModel.viewModelScope.launch(Dispatchers.IO) {
                historyViewModel.fetchHistoryDetailsLambda(bookingId)
            }
        } else {
            historyViewModel.setScreenState(1)
        }
    }

    private class ArgumentsProvider(private val fragment: Fragment) : Function0<Bundle> {
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }

    /**
     * Returns the activity's store, so any view model obtained through it is scoped to the
     * activity.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore
}
