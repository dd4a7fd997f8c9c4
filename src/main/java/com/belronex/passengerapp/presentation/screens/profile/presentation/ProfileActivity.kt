/*
 * Hosts the profile screen. It inflates a data-bound layout and ties it to this activity's
 * lifecycle, touches the view model before running pending child bindings, then shows the root
 * view and asks the view model to load the profile.
 */
package com.belronex.passengerapp.presentation.screens.profile.presentation

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import databinding.ActivityProfileBinding
import fi.taksitampere.mobile.R
import profile.BaseViewModelActivity
import profile.ProfileViewModel

class ProfileActivity : BaseViewModelActivity<ProfileViewModel>() {
    lateinit var binding: ActivityProfileBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.activity_profile,
            null,
            false
        )
        // With a lifecycle owner, LiveData bound in the layout updates the views while this
        // activity is active.
        binding.lifecycleOwner = this
        // The view model is resolved before the bindings are executed.
        viewModel
        binding.executeChildBindings()

        setContentView(binding.root)
        // Called after setContentView, so the bound layout is attached before loading is
        // requested.
        viewModel.loadProfile()
    }
}
