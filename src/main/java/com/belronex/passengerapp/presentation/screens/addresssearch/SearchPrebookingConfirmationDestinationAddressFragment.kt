package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.SearchAddressFragment
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.PrebookingDestinationSearchViewModel
import app.ui.theme.AppDimens

/**
 * The edit-prebooking screen's destination search: the address chosen becomes the prebooking's
 * destination (its view model), then the search closes.
 */
class SearchPrebookingConfirmationDestinationAddressFragment :
    SearchAddressFragment<PrebookingDestinationSearchViewModel>(PrebookingDestinationSearchViewModel::class.java) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = AppDimens.SpaceMediumAlt3)
}
