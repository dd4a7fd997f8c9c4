/*
 * Renders the top part of the pickup address sheet from the view model's top state, using the same
 * AddressContent as the bottom part.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import addressui.AddressContent
import androidx.compose.runtime.Composable

class PickupAddressTopContent(
    private val fragment: PickupAddressFragment
) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.pickupAddressViewModel

        AddressContent(
            viewModel.topContentViewModel.topState
        )
    }
}
