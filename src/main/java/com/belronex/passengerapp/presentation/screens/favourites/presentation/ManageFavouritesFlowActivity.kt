/*
 * Hosts the manage-favourites flow the same way: a data-bound layout is inflated, wired to the
 * inherited view model and set as content, and only then is the screen loaded.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.binding.NavHostBindingBase
import favourite.BaseManageFavouriteActivity
import app.favourites.flow.ManageFavouritesConfirmViewModelFactory
import fi.taksitampere.mobile.R

class ManageFavouritesFlowActivity : BaseManageFavouriteActivity<ManageFavouritesConfirmViewModelFactory>() {

    lateinit var binding: NavHostBindingBase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_manage_favourites_flow, null, false)
        // Without a lifecycle owner the binding would not observe LiveData values from the view
        // model.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        viewModel.loadScreen()
    }
}
