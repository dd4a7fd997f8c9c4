/*
 * Hosts the manage-payment-methods flow in the same way as the add-card activity: a data-bound
 * layout is inflated and shown, the view model initialized, and activity results forwarded to the
 * nav host's first fragment.
 */
package com.belronex.passengerapp.presentation.screens.payments.presentation

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.NavHostFlowBindingBase
import app.factory.PaymentViewModelFactory
import app.payments.card.ManagePaymentMethodsBaseActivity
import fi.taksitampere.mobile.R

class ManagePaymentMethodsFlowActivity : ManagePaymentMethodsBaseActivity<PaymentViewModelFactory>(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated with no parent and attachToParent false; the root is attached afterwards by
        // setContentView.
        val binding = DataBindingUtil.inflate<NavHostFlowBindingBase>(
            this.layoutInflater, R.layout.activity_manage_payment_methods_flow, null, false
        )

        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        setContentView(binding.root)

        viewModel.initialize()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first child fragment receives the result; if the nav host or its fragments are
        // absent, the null-checked calls forward nothing.
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to the first fragment hosted by the nav host
        supportFragmentManager.findFragmentById(R.id.activity_manage_payment_methods_flow_nav_host)
            ?.childFragmentManager?.fragments?.getOrNull(0)?.onActivityResult(requestCode, resultCode, data)
    }
}
