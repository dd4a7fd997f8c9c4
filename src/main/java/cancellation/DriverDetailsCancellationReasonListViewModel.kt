package cancellation

/** The driver-details reason list's view model, under the package its fragment imports. */
typealias DriverDetailsCancellationReasonListViewModel = app.presentation.cancellation.DriverDetailsCancellationReasonListViewModel
