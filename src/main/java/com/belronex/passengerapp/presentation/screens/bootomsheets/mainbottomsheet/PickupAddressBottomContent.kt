/*
 * Renders the bottom part of the pickup address sheet by passing the fragment view model's bottom
 * state into AddressContent.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import addressui.AddressContent
import androidx.compose.runtime.Composable

class PickupAddressBottomContent(
    private val fragment: PickupAddressFragment
) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.pickupAddressViewModel

        AddressContent(
            viewModel.bottomContentViewModel.bottomState
        )
    }
}
