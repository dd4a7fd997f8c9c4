/*
 * Hosts the history flow and routes activity results into it. onCreate inflates the data-binding
 * layout with this activity as lifecycle owner, binds views, sets the root as content and only
 * then initializes the view model. onActivityResult forwards every result to the last child
 * fragment of the nav host.
 */
package com.belronex.passengerapp.presentation.screens.history.presentation

import android.content.Intent
import android.os.Bundle

import app.binding.ActivityHistoryBinding

import collections.CollectionUtils

import databinding.DataBindingInflater

import fi.taksitampere.mobile.R

import history.HistoryBaseActivity
import history.HistoryViewModel

class HistoryActivity : HistoryBaseActivity<HistoryViewModel>() {

    lateinit var binding: ActivityHistoryBinding
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the top fragment of the nav host
        (supportFragmentManager.findFragmentById(R.id.activity_history_nav_host))?.childFragmentManager?.fragments
            ?.let { fragments ->
                val lastIndex = fragments.size - 1
                // An empty child list gives lastIndex -1, which is clamped to 0 so a negative
                // index is never passed; with three fragments the index is 2.
                CollectionUtils.getOrNull(if (lastIndex < 0) 0 else lastIndex, fragments)
            }
            ?.onActivityResult(requestCode, resultCode, data)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.binding = DataBindingInflater.inflate<ActivityHistoryBinding>(layoutInflater, R.layout.activity_history, null)
            .apply { setLifecycleOwner(this@HistoryActivity) }
        val viewModel = this.viewModel
        binding.bindViews()
        setContentView(binding.root)
        viewModel.initialize()
    }
}
