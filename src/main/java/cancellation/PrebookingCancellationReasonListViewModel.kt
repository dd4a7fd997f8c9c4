package cancellation

/** The prebooking confirmation's cancellation reason list view model, under the name its sheet imports. */
typealias PrebookingCancellationReasonListViewModel =
    app.booking.cancellationreason.PrebookingConfirmationCancellationReasonListViewModel
