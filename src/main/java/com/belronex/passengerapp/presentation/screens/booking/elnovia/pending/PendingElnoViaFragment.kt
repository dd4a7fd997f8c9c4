/*
 * Shows the pending ride-tracking screen as a Compose view inside a data-bound layout, with no
 * back button and no refresh support. onCreateView inflates the layout and observes this screen's
 * booking updates, each of which stops and refreshes the shared ride-tracking view model. It then
 * refreshes that model once and sets content from a lambda held in PendingElnoViaSingletons.
 * onPause stops the refresh timer and onResume calls onShown.
 */
package com.belronex.passengerapp.presentation.screens.booking.elnovia.pending

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.ComposePendingRideBindingBase
import fi.taksitampere.mobile.R
import ride.tracking.PendingElnoViaSingletons
import ride.tracking.PendingElnoViaViewModel
import pendingride.ElnoViaFragment

class PendingElnoViaFragment :
    ElnoViaFragment<PendingElnoViaViewModel>(PendingElnoViaViewModel::class.java) {

    companion object {
        const val DEFAULT_CODE = 0
    }

    override fun showsBackButton(): Boolean {
        return false
    }

    override fun isRefreshable(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val binding =
            DataBindingUtil.inflate<ComposePendingRideBindingBase>(inflater,
                R.layout.fragment_pending_ride_tracking,
                container,
                false)

        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.bookingLiveData.observe(viewLifecycleOwner) {
            elnoViaViewModel.onBookingStopped()
            elnoViaViewModel.refresh()
        }
        elnoViaViewModel.refresh()
        // The content comes from a shared holder, so this fragment never passes its own view model
        // to the screen here.
        binding.composeView.setContent(PendingElnoViaSingletons.contentLambda)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopRefreshTimer()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }
}
