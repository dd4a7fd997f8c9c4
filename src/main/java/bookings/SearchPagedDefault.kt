package bookings

import app.booking.BookingsResult
import search.SearchApi

/**
 * Reads one page of the history with the given status filters and the search's default page size
 * and no date bounds, in [language].
 */
suspend fun searchPagedDefault(
    repo: SearchApi,
    page: Int,
    statuses: List<String>,
    language: String,
): BookingsResult = repo.searchPaged(page = page, searchTypes = statuses, language = language)
