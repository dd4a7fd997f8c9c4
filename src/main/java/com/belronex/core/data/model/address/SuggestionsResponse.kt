package com.belronex.core.data.model.address

/**
 * The body of GET v1/geo/suggestions: the addresses matching a search and the service that
 * suggested them ("google" for Google's).
 */
data class SuggestionsResponse(
    val source: String? = null,
    val suggestions: List<Suggestion>? = null,
)

/**
 * One suggested address: its id for the details call, its text, location types, the dispatch
 * system's address id and, where known, its point.
 */
data class Suggestion(
    val id: String? = null,
    val description: String? = null,
    val locationTypes: List<String>? = null,
    val dispatchAddressId: String? = null,
    val info: SuggestionInfo? = null,
)

/**
 * What a suggestion tells of its place.
 */
data class SuggestionInfo(
    val coordinates: Coordinates? = null,
)
