/*
 * Hosts the add-favourite flow: it inflates a data-bound layout, gives it the view model inherited
 * from the base activity, and then asks that view model to load the screen.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation

import android.os.Bundle
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import binding.NavHostBinding
import favourite.BaseFavouriteActivity
import app.favourites.flow.AddFavouriteConfirmViewModelFactory
import fi.taksitampere.mobile.R

class AddFavouriteFlowActivity : BaseFavouriteActivity<AddFavouriteConfirmViewModelFactory>() {

    lateinit var binding: NavHostBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The window neither resizes nor pans when the soft keyboard opens.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_add_favourite_flow, null, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setContentView(binding.root)

        viewModel.loadScreen()
    }
}
