package app.booking.cancellationreason

/** Navigation arguments (bookingId) of the prebooking confirmation's custom cancellation reason. */
typealias CustomCancellationReasonSheetArgs = PrebookingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
