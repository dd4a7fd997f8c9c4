package app.presentation.cancellation

/** The driver-details reason list's navigation arguments (bookingId), under the name its fragment uses. */
typealias DriverDetailsCancellationReasonListFragmentArgs = DriverDetailsCancellationReasonListBottomSheetFragmentArgs
