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
