package app.cancellation

/** The reason types the cancellation screens offer: the same enum as [CancellationReason]. */
typealias DomainCancellationReasonType = CancellationReason
