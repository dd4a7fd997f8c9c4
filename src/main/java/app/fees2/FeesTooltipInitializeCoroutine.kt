/*
 * Appends fee messages built from the pricing to the existing fees list.
 */
package app.fees2

import com.belronex.core.domain.model.booking.DomainBookingPricing

suspend fun FeesTooltipViewModel.initializeFees(pricing: DomainBookingPricing) {
    fees.addAll(feeUseCase.buildFeeMessages(pricing))
}
