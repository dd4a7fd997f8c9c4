package app.booking.cancellationreason

/** Navigation arguments (bookingId) of the prebooking confirmation's cancellation reason list. */
typealias CancellationReasonListSheetArgs = PrebookingConfirmationCancellationReasonListBottomSheetFragmentArgs
