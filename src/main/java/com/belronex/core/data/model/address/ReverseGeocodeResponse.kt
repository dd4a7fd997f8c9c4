package com.belronex.core.data.model.address

/**
 * The body of GET v1/geo/geocoder/reverse: the addresses found at a point, nearest first, and the
 * service that found them.
 */
data class ReverseGeocodeResponse(
    val source: String? = null,
    val results: List<ReverseGeocodeResult>? = null,
)

/**
 * One address of a reverse geocode: its text, point and location types, and whether the text is a
 * plus code rather than a street address.
 */
data class ReverseGeocodeResult(
    val description: String? = null,
    val coordinates: Coordinates? = null,
    val locationTypes: List<String>? = null,
    val isPlusCode: Boolean? = null,
)
