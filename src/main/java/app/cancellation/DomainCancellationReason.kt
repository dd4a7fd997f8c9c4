/*
 * Pairs a cancellation reason type with an optional free-text comment.
 */
package app.cancellation

public data class DomainCancellationReason(
    val cancellationReasonType: CancellationReason,
    val commentText: String?,
)
