/*
 * Mutable holder for a fare label, estimated fare text, descriptor and visibility flag, which is
 * hidden by default.
 */
package booking.model

data class FareViewModel(
        var label: String? = null,
        var estimatedFare: String? = null,
        var isVisible: Boolean = false,
        var contentDescriptor: String? = null
)
