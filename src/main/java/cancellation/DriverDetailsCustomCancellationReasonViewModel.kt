package cancellation

/** The driver-details custom reason's view model, under the package its fragment imports. */
typealias DriverDetailsCustomCancellationReasonViewModel = app.presentation.cancellation.DriverDetailsCustomCancellationReasonViewModel
