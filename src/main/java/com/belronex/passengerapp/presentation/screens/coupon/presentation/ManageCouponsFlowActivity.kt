/*
 * Hosts the coupon management flow: it inflates a data-binding layout, wires the layout to the
 * activity's view model, shows it, and then initializes the view model.
 */
package com.belronex.passengerapp.presentation.screens.coupon.presentation

import android.os.Bundle
import couponflow.ManageCouponsFlowViewModel
import couponflow.ViewModelActivity
import databinding.ActivityManageCouponsFlowBinding
import fi.taksitampere.mobile.R
import androidx.databinding.DataBindingUtil

class ManageCouponsFlowActivity : ViewModelActivity<ManageCouponsFlowViewModel>() {
    lateinit var binding: ActivityManageCouponsFlowBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val layoutId = R.layout.activity_manage_coupons_flow
        binding = DataBindingUtil.inflate(layoutInflater, layoutId, null, false)
        binding.lifecycleOwner = this
        // bindViews is an extension with the view model as receiver, so the with block brings it
        // into scope for this binding.
        with(viewModel) { binding.bindViews() }
        setContentView(binding.root)

        viewModel.initialize()
    }
}
