/*
 * Binds BaseRatingDialogFragment to DefaultRatingViewModel and adds no behaviour of its own.
 */
package com.belronex.passengerapp.presentation.screens.rating

import rating.BaseRatingDialogFragment
import rating2.DefaultRatingViewModel

class BookingPlayStoreRatingDialogFragment :
    BaseRatingDialogFragment<DefaultRatingViewModel>(DefaultRatingViewModel::class.java)
