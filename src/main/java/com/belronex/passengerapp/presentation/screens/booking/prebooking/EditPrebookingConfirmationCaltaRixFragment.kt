/*
 * Supplies PrebookingCaltaRixFragmentBase with PrebookingBaseViewModel as its view model class;
 * every behaviour comes from the base class.
 */
package com.belronex.passengerapp.presentation.screens.booking.prebooking

import app.booking.prebooking.PrebookingBaseViewModel
import app.booking.prebooking.PrebookingCaltaRixFragmentBase

class EditPrebookingConfirmationCaltaRixFragment :
    PrebookingCaltaRixFragmentBase<PrebookingBaseViewModel>(PrebookingBaseViewModel::class.java)
