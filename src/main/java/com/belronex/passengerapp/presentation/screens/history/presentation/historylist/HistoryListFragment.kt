/*
 * Builds the rides history list. onCreateView sets up the shared view model before returning a
 * ComposeView with HistoryScreen: it posts the toolbar, sets visibility, selects tabs and installs
 * a fetch-finished callback for each of the three ride lists. The other lifecycle callbacks clear
 * the selected tab's loading job on pause, report the screen as shown on resume, color the status
 * bar on start and have the host recompute its theme on stop.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation.historylist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.MutableLiveData

import app.history.screen.HistoryScreen
import app.rides.HistoryListBase
import app.rides.RequestDismissRef
import app.rides.RidesViewModel
import app.rides.TabOneUpdate
import app.rides.TabTwoUpdate
import app.rides.TabZeroUpdate
import app.model.ToolbarModel

import com.belronex.passengerapp.presentation.base.BaseViewModelActivity as BaseActivity

import androidx.core.content.ContextCompat as ColorCompat

import fi.taksitampere.mobile.R


import app.ui.components.ActionButton

import app.ui2.getAppString as resolveString

class HistoryListFragment : HistoryListBase<RidesViewModel>(RidesViewModel::class.java) {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        with(viewModel) {
            val toolbarState: MutableLiveData<ToolbarModel> = this.ridesState
            toolbarState.postValue(ToolbarModel(title = resolveString(R.string.history_screen_title), toolbarNavigationIconModel = ActionButton(R.drawable.ic_arrow_left, onClick = RequestDismissRef(this))))
            // pendingSync starts the first creation at visibility 2 and is then set, so later
            // creations use 0.
            if (pendingSync) {
                this.updateVisibility(0)
            } else {
                this.updateVisibility(2)
                pendingSync = true
            }
            // Selects tabs 0 through tabCount - 2; with tabCount 3 this is selectTab(0) then
            // selectTab(1), and tabCount 0 or 1 makes no calls.
            for (i in 0 until tabCount - 1) {
                selectTab(i)
            }
            // Callbacks are reassigned on each view creation, replacing earlier ones.
            upcomingRides.onFetchFinished = TabZeroUpdate(this)
            activeRides.onFetchFinished = TabOneUpdate(this)
            yourRides.onFetchFinished = TabTwoUpdate(this)
        }
        return ComposeView(requireContext()).apply {
            setContent {
                HistoryScreen(ridesViewModel = viewModel)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        with(viewModel) {
            // Every step is null-safe, so nothing happens when no tab data is posted.
            tabsLiveData.value?.get(selectedTab)?.viewModel?.loadingJob = null
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onShown()
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment is not attached to an activity.
        activity?.run { window?.statusBarColor = ColorCompat.getColor(this, R.color.grey7) }
    }

    override fun onStop() {
        (activity as BaseActivity<*>).computeTheme()
        super.onStop()
    }
}
