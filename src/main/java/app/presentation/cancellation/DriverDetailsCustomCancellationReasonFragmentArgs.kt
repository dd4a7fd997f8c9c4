package app.presentation.cancellation

/** The driver-details custom reason's navigation arguments (bookingId), under the name its fragment uses. */
typealias DriverDetailsCustomCancellationReasonFragmentArgs = DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs
