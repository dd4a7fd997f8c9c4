package app.hilt.tip

/** The in-ride tip sheet's view model under the name the sheet and its DI recipe use. */
typealias TipBookingViewModel = SetTipBookingViewModel
