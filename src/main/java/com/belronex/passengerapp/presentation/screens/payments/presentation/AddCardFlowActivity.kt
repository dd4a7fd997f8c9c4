/*
 * Hosts the add-card flow: inflates a data-bound layout, wires it to the view model, initializes
 * the model, and passes activity results down to the nav host's fragment.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ActivityAddCardFlowBinding
import app.factory.ProfileViewModelFactory
import app.payments.card.PaymentCardBaseActivity
import fi.taksitampere.mobile.R

class AddCardFlowActivity : PaymentCardBaseActivity<ProfileViewModelFactory>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.inflate<ActivityAddCardFlowBinding>(
            layoutInflater, R.layout.activity_add_card_flow, null, false
        )

        // Needed so LiveData expressions in the layout observe this activity and refresh; without
        // it bound values would not update.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        // Runs after the binding is attached, so any state it sets reaches an observing layout.
        viewModel.initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the first fragment hosted by the nav host
        supportFragmentManager.findFragmentById(R.id.activity_add_card_flow_nav_host)
            ?.childFragmentManager?.fragments?.getOrNull(0)?.onActivityResult(requestCode, resultCode, data)
    }
}
