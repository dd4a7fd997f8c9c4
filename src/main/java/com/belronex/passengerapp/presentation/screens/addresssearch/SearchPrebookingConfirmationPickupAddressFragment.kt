package com.belronex.passengerapp.presentation.screens.addresssearch

import addresssearch.SearchAddressFragment
import android.annotation.SuppressLint
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.addresssearch.SearchPrebookingConfirmationPickupAddressViewModel
import app.ui.theme.AppDimens

/**
 * The edit-prebooking screen's pickup search: the address chosen becomes the prebooking's pickup
 * (its view model), then the search closes.
 */
class SearchPrebookingConfirmationPickupAddressFragment :
    SearchAddressFragment<SearchPrebookingConfirmationPickupAddressViewModel>(
        SearchPrebookingConfirmationPickupAddressViewModel::class.java
    ) {

    @SuppressLint("ModifierFactoryExtensionFunction")
    override fun contentModifier(): Modifier = Modifier.padding(top = AppDimens.SpaceMediumAlt3)
}
