package cancellation

/** The list of reasons the cancellation screens offer: the same source as [CancelReasonsSource]. */
typealias CancellationReasonsSource = CancelReasonsSource
