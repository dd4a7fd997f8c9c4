package com.belronex.core.data.model.recents

/**
 * A place the passenger went to or picked lately, as GET /v1/recents/me sends it: its id, the address
 * text with its position (either part may be missing), the address's location types and the dispatch
 * system's id of the address.
 */
data class RecentAddress(
    val id: String? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationTypes: List<String>? = null,
    val dispatchAddressId: String? = null,
)
