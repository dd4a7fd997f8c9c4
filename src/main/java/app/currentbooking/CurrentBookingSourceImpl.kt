package app.currentbooking

/** The current booking read from the session: the same class as [FetchCurrentInMemoryBookingUseCaseImpl]. */
typealias CurrentBookingSourceImpl = FetchCurrentInMemoryBookingUseCaseImpl
