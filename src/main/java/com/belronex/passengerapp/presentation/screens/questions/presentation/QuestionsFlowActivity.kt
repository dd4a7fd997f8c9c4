/*
 * Hosts the questions flow. It inflates activity_questions_flow through data binding, hands the
 * layout the activity's ContentViewModel, and then asks that view model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.questions.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.AbstractFragmentContainerBinding
import fi.taksitampere.mobile.R
import questions.ContentActivity
import app.screens.ContentViewModel

class QuestionsFlowActivity : ContentActivity<ContentViewModel>() {

    lateinit var binding: AbstractFragmentContainerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_questions_flow,
            null,
            false
        )
        // With the activity as lifecycle owner, bound observable data updates only while the
        // activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        // Loading starts after the binding is wired, so the layout already observes the view model
        // when data arrives.
        viewModel.loadScreen()
    }
}
