package fees

import app.ui.components.PaymentDetailModel
import com.belronex.core.domain.model.booking.DomainBookingPricing

/**
 * Turns a booking's pricing into the rows of its price breakdown (fare, fees, discounts, total).
 */
interface GetFeesAndSurchargesUseCase {
    suspend fun fetch(pricing: DomainBookingPricing): List<PaymentDetailModel>
}
