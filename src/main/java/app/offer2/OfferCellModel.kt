package app.offer2

import android.content.Context
import com.belronex.passengerapp.presentation.base.PropertyState
import fi.taksitampere.mobile.R

data class OfferCellModel(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val fallbackIcon: Int? = null,
    val seats: String = "",
    val fare: String? = "",
    val discountedFare: String? = null,
    val costContentDescriptor: String = "",
    val eta: String = "",
    val fareType: String? = null,
    val coupon: PropertyState<String>? = PropertyState(),
    val isAccessible: Boolean = false,
    override val isSelected: Boolean = false,
    val onOfferItemSelected: ((String) -> Unit)? = null,
    val isBookingFeeApplied: Boolean = false
) : OfferCell {

    /** The offer under the names of the booking screen's offer card (app.booking.ui.drawBookingSummary). */
    constructor(
        id: String,
        name: String,
        iconPlaceholder: Int?,
        capacity: String,
        fare: String?,
        eta: String,
        estimate: String?,
        coupon: PropertyState<String>?,
        onOfferItemSelected: ((String) -> Unit)?,
    ) : this(id = id, name = name, fallbackIcon = iconPlaceholder, seats = capacity, fare = fare, eta = eta,
        fareType = estimate, coupon = coupon, onOfferItemSelected = onOfferItemSelected)

    /** The icon drawn when [iconUrl] is missing or fails. */
    val iconPlaceholder: Int? get() = fallbackIcon

    /** The seats line. */
    val capacity: String get() = seats

    /** The fare type line (e.g. an estimate). */
    val estimate: String? get() = fareType

    /** The price before the discount, only when a discounted fare is shown. */
    val originalFare: String? get() = if (discountedFare != null) fare else null

    /** The price to pay now: the discounted fare if any, else the fare. */
    val currentFare: String? get() = discountedFare ?: fare

    /** Whether the booking-fee line is shown. */
    val showBookingFee: Boolean get() = isBookingFeeApplied

    /**
     * Each non-empty part starts with a comma, so a non-empty result always begins with ",". For
     * example, name "Taxi" and eta "5 min" give ",Taxi,5 min".
     */
    fun buildDetails(context: Context): String {
        return buildString {
            if (name.isNotEmpty()) {
                append("," + name)
            }
            if (seats.isNotEmpty()) {
                append("," + seats)
            }
            if (isAccessible) {
                append("," + context.getString(R.string.booking_screen_button_wheelchair_accessibility))
            }
            if (eta.isNotEmpty()) {
                append("," + eta)
            }
            if (costContentDescriptor.isNotEmpty()) {
                append("," + costContentDescriptor)
            }
            // The coupon is added only when canShowProperty is true; a null coupon adds nothing.
            if (coupon?.canShowProperty == true) {
                append("," + coupon.property)
            }
        }
    }
}
