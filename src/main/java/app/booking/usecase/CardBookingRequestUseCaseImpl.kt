/*
 * Booking-request use case that puts a reference mapped from the delivery info in place of the
 * booking notes. It keeps the base class's tip and payment-provider steps.
 */
package app.booking.usecase

import app.booking.domain.DomainBooking
import app.di.DomainBookingMapper
import app.payment2.PaymentRepositoryImpl
import app.tip.DefaultTipFetcher
import reference.CardReferenceMapper

class CardBookingRequestUseCaseImpl(
    defaultTipFetcher: DefaultTipFetcher,
    paymentRepository: PaymentRepositoryImpl,
    mapToBookingCreateRequest: DomainBookingMapper,
    private val cardReferencesMapper: CardReferenceMapper
) : GetBookingRequestUseCaseImpl(
    defaultTipFetcher,
    paymentRepository,
    mapToBookingCreateRequest,
) {

    override fun getPaymentReference(booking: DomainBooking): String? {
        // A null deliveryInfo gives null, so any existing notes are dropped from the request.
        return booking.deliveryInfo?.let { cardReferencesMapper.map(it) }
    }
}
