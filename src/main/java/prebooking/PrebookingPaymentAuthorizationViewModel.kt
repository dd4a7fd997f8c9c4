package prebooking

/** [app.booking.prebooking.PrebookingPaymentAuthorizationViewModel] under the name this package's callers import. */
typealias PrebookingPaymentAuthorizationViewModel = app.booking.prebooking.PrebookingPaymentAuthorizationViewModel
