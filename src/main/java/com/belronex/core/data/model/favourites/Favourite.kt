package com.belronex.core.data.model.favourites

/**
 * A saved place as the backend sends it: its name and kind, the address text with its position,
 * the address's location types and the dispatch system's id of the address.
 */
data class Favourite(
    val id: String? = null,
    val name: String? = null,
    val type: FavouriteType? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationTypes: List<String>? = null,
    val dispatchAddressId: String? = null,
)
