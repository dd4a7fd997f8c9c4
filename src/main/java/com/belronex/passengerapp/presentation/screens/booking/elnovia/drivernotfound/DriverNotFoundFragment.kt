/*
 * Shows the driver-not-found screen as Compose content inside a data-bound layout, tied to the
 * shared ride-tracking view model. onCreateView inflates the layout, observes booking updates,
 * sets the Compose content, then calls load and refreshes tracking once. onPause stops the refresh
 * timer and onResume calls onShown, so the two calls bracket each period the screen is in the
 * foreground.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.drivernotfound

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ComposeFragmentBindingBase
import elnovia.drivernotfound.BaseViewModelFragment
import elnovia.drivernotfound.DriverNotFoundScreen
import elnovia.drivernotfound.DriverNotFoundViewModel
import fi.taksitampere.mobile.R

class DriverNotFoundFragment :
    BaseViewModelFragment<DriverNotFoundViewModel>(DriverNotFoundViewModel::class.java) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun showsBackButton(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ComposeFragmentBindingBase>(inflater,
                R.layout.fragment_driver_not_found,
                container,
                false)

        // Bound views follow the view lifecycle, not the fragment's, so they stop updating once
        // the view is destroyed even if the fragment is kept.
        binding.lifecycleOwner = viewLifecycleOwner
        // Any booking update ends the search for a driver and reloads ride tracking
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            elnoViaViewModel.onBookingStopped()
            elnoViaViewModel.refresh()
        }
        binding.composeView.setContent {
            DriverNotFoundScreen(viewModel = viewModel)
        }

        viewModel.load()
        elnoViaViewModel.refresh()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stopped each time the fragment leaves the foreground; onResume calls onShown when it
        // returns.
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
