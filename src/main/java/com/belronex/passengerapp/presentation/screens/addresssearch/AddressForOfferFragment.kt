/*
 * Opens the address screen for an offer, reading the focused field from navigation arguments and
 * passing it to the view model once the base view exists.
 */
package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.AddressFragment
import addresssearch.AddressForOfferArgs
import app.addresssearch.SearchAddressViewModelImpl
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs

class AddressForOfferFragment :
    AddressFragment<SearchAddressViewModelImpl>(SearchAddressViewModelImpl::class.java) {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The base call runs first and its returned view is ignored; binding.root is returned
        // instead, so binding must be set by that call.
        super.onCreateView(inflater, container, savedInstanceState)
        val args: AddressForOfferArgs by navArgs()
        viewModel.setupFields(args.focusedField)
        return binding.root
    }
}
