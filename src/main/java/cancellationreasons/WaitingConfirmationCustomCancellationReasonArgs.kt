package cancellationreasons

/** The waiting-confirmation custom reason's navigation arguments (bookingId), under the name its fragment uses. */
typealias WaitingConfirmationCustomCancellationReasonArgs = WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
