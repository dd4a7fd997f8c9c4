/*
 * Wraps a ready-built CreateUpdateBookingRequestBody as the single value of a create request.
 */
package app.booking.domain

import com.belronex.core.data.model.booking.network.CreateUpdateBookingRequestBody

data class DomainBookingCreateRequest(val requestBody: CreateUpdateBookingRequestBody)
