package app.booking.prebooking

import com.belronex.passengerapp.presentation.base.BaseViewModel

/** Closes the screen's dialog and puts the screen in the visibility state [state] (0 idle, 1 error, 2 loading, 3 empty). */
fun BaseViewModel.dismissDialog(state: Int) = updateVisibility(state)

/** Ends the screen's loading state: back to idle. */
fun BaseViewModel.hideLoading() = updateVisibility(0)

/** Puts the screen in its starting visibility state [state] (0: idle, the content shows). */
fun BaseViewModel.setDefaults(state: Int) = updateVisibility(state)
