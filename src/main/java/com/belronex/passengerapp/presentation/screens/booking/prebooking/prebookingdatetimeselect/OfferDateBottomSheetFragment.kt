/*
 * A bottom sheet for picking an offer date, built entirely by the shared base sheet around
 * PreBookDateViewModel.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking.prebookingdatetimeselect

import prebook.BaseBottomSheetFragment
import prebook.PreBookDateViewModel

class OfferDateBottomSheetFragment :
    BaseBottomSheetFragment<PreBookDateViewModel>(PreBookDateViewModel::class.java)
