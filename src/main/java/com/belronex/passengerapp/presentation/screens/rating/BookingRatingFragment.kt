/*
 * Rating screen for one booking. It copies the bookingId navigation argument into the view model
 * before the base fragment sets up the view.
 */
package com.belronex.passengerapp.presentation.screens.rating

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import rating.BaseRatingFragment
import rating2.BookingRatingFragmentArgs
import rating2.BookingRatingViewModel

class BookingRatingFragment :
    BaseRatingFragment<BookingRatingViewModel>(BookingRatingViewModel::class.java) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args: BookingRatingFragmentArgs by navArgs()
        viewModel.bookingId = args.bookingId
        // super runs last, so the base class already sees bookingId set.
        super.onViewCreated(view, savedInstanceState)
    }
}
