/*
 * Packs a cancellation reason and optional text under fixed analytics parameter keys.
 */
package analytics

class CancellationParams(
    cancellationReason: String,
    cancellationText: String?
) : AnalyticsParams(
    mapOf(
        "cancellation_reason" to cancellationReason,
        "cancellation_text" to cancellationText
    )
)
