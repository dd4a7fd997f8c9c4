/*
 * Performs the same delegation as BookingCreateRequestMapper2: both arguments, including a null
 * String, go straight to BookingMapper.toCreateBookingRequest.
 */
package app.di

import app.booking.domain.DomainBooking
import com.belronex.core.domain.model.booking.DomainBookingCreateRequest
import app.booking.mapper.BookingMapper

object DomainBookingMapper : (DomainBooking, String?) -> DomainBookingCreateRequest {
    override fun invoke(p1: DomainBooking, p2: String?): DomainBookingCreateRequest {
        return BookingMapper.toCreateBookingRequest(p1, p2)
    }
}
