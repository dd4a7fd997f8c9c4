package cancellation

/** The fixed reason list: the same class as [CancelReasonsSourceImpl]. */
typealias CancellationReasonsSourceImpl = CancelReasonsSourceImpl
