package cancellationreasons

/** The waiting-confirmation reason list's navigation arguments (bookingId), under the name its fragment uses. */
typealias WaitingConfirmationCancellationReasonListArgs = WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs
