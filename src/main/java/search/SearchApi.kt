/*
 * Defines booking search: a single lookup by query and phone, and a paged search filtered by type
 * and an optional date range.
 */
package search

import app.booking.domain.DomainBooking
import app.result.Result

interface SearchApi {
    suspend fun searchQuery(
        query: String,
        phone: String
    ): Result<DomainBooking>

    suspend fun searchPaged(
        page: Int,
        searchTypes: List<String>,
        limit: Int = 50,
        startDate: String? = null,
        endDate: String? = null,
        language: String?,
    ): app.booking.BookingsResult
}
