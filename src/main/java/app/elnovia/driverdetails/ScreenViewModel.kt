package app.elnovia.driverdetails

/** The driver-details screen's view model under the name its fragment uses. */
typealias ScreenViewModel = DriverDetailsViewModel
