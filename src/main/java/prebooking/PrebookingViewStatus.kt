package prebooking

/** [app.booking.prebooking.PrebookingViewStatus] under the name this package's callers import. */
typealias PrebookingViewStatus = app.booking.prebooking.PrebookingViewStatus
