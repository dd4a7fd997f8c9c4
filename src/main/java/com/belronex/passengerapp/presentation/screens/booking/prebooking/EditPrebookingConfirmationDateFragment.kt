/*
 * Supplies PrebookingDateFragmentBase with PrebookingTitleViewModel as its view model class; every
 * behaviour comes from the base class.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.prebooking.PrebookingDateFragmentBase
import app.booking.prebooking.PrebookingTitleViewModel

class EditPrebookingConfirmationDateFragment :
    PrebookingDateFragmentBase<PrebookingTitleViewModel>(PrebookingTitleViewModel::class.java)
