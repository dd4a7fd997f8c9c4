package estimation

/** The edit screen's payment check of a changed prebooking: the prebooking authorization use case. */
typealias PriceEstimator = prebooking.PrebookingAuthorizationUseCase
