/*
 * Declares a bottom sheet whose behavior comes entirely from ComposeBottomSheetFragment, typed to
 * DeliveryDateViewModel.
 */
package com.belronex.passengerapp.presentation.screens.delieryorder

import deliveryorder.ComposeBottomSheetFragment
import deliveryorder.DeliveryDateViewModel

class DeliveryDateBottomSheetFragment : ComposeBottomSheetFragment<DeliveryDateViewModel>(DeliveryDateViewModel::class.java)
