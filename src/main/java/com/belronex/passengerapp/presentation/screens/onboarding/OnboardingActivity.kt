/*
 * Builds the onboarding screen from a data binding, links it to this activity's lifecycle, and
 * sets its views up before showing it. Once the content is set, the view model is asked to load
 * the screen.
 */
package com.belronex.passengerapp.presentation.screens.onboarding

import android.os.Bundle
import databinding.ActivityOnboardingBinding
import passenger.PassengerBaseActivity
import app.layout.PassengerViewModel

class OnboardingActivity : PassengerBaseActivity<PassengerViewModel>() {

    lateinit var binding: ActivityOnboardingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnboardingBinding.inflate(layoutInflater).also {
            // Without a lifecycle owner, LiveData used in the layout's binding expressions would
            // not update the views.
            it.lifecycleOwner = this
            it.bindViews()
        }
        setContentView(binding.root)

        viewModel.loadScreen()

    }
}
