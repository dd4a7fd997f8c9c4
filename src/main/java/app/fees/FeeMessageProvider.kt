/*
 * Contract for turning a booking's pricing into a list of fee messages.
 */
package app.fees

import com.belronex.core.domain.model.booking.DomainBookingPricing

interface FeeMessageProvider {
    fun buildFeeMessages(pricing: DomainBookingPricing): ArrayList<FeeMessage>
}
