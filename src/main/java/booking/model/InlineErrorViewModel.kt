/*
 * Immutable holder for one optional error string, which is null by default.
 */
package booking.model

data class InlineErrorViewModel(
    val error: String? = null
)
