package cancellation

/** The prebooking confirmation's custom cancellation reason view model, under the name its sheet imports. */
typealias PrebookingCustomCancellationReasonViewModel =
    app.booking.cancellationreason.PrebookingConfirmationCustomCancellationReasonViewModel
