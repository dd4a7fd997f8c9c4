/*
 * Shows the booking's driver-assignment step as a Compose screen inside a data-bound layout, and
 * keeps a shared view model in step with booking changes. Loading starts when the view is created.
 * onResume calls onShown and onPause stops the refresh timer, so each resume/pause pair brackets
 * the time the screen is visible.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.assigningdriver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.tormetor.AssigningDriverFragmentBase
import app.tormetor.AssigningDriverViewModel
import assigning.ShowAssigningScreen
import app.binding.FragmentAssigningDriverBinding
import fi.taksitampere.mobile.R

class AssigningDriverFragment : AssigningDriverFragmentBase<AssigningDriverViewModel>(AssigningDriverViewModel::class.java) {

    /**
     * Both overrides return false to the base class, so this screen opts out of cancelable loading
     * and of dismissal.
     */
    override fun isLoadingCancelable(): Boolean = false

    override fun isDismissible(): Boolean = false

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding = DataBindingUtil.inflate<FragmentAssigningDriverBinding>(
                inflater, R.layout.fragment_assigning_driver, container, false
        )
        binding.lifecycleOwner = viewLifecycleOwner
        // Each booking emission resets and then refreshes the shared view model. Observing with
        // viewLifecycleOwner drops the observer when the view is destroyed, so a recreated view
        // does not stack observers.
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            sharedViewModel.reset()
            sharedViewModel.refresh()
        }
        // Refresh once up front rather than waiting for the first booking emission.
        sharedViewModel.refresh()
        viewModel.load()
        binding.composeView.setContent {
            ShowAssigningScreen(viewModel = viewModel)
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }
}
