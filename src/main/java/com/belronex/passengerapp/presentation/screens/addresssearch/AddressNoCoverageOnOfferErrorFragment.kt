package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.AddressErrorFragment
import app.addresssearch.AddressNoCoverageOnOfferErrorFragmentArgs
import app.addresssearch.AddressViewModelImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

class AddressNoCoverageOnOfferErrorFragment :
    AddressErrorFragment<AddressViewModelImpl>(AddressViewModelImpl::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Reads the focused field from this error screen's navigation arguments.
        val args: AddressNoCoverageOnOfferErrorFragmentArgs by navArgs()
        // Runs after the base has built the view, so binding.root below is ready; this tells the
        // view model which field should be focused.
        viewModel.setupFields(args.focusedField)
        return binding.root
    }
}
