package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.SearchAddressFragment
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.PrebookingPickupAddressViewModel
import app.ui.theme.AppDimens

/**
 * The history edit screen's pickup search: the address chosen becomes the planned ride's pickup (its
 * view model), then the search closes.
 */
class SearchHistoryEditPrebookingPickupAddressFragment :
    SearchAddressFragment<PrebookingPickupAddressViewModel>(PrebookingPickupAddressViewModel::class.java) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = AppDimens.SpaceLargeAlt)
}
