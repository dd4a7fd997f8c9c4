package app.booking3

import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity

/**
 * Restores the activity state through the view model.
 */
suspend fun BookingActivity.initMapState() = viewModel.restoreActivityState(this)
