package com.belronex.core.data.model.address

/**
 * The body of GET v1/geo/suggestions/{suggestionId}: the chosen suggestion's text, point and
 * location types.
 */
data class SuggestionDetailsResponse(
    val description: String? = null,
    val coordinates: Coordinates? = null,
    val locationTypes: List<String>? = null,
)
