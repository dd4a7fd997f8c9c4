package com.belronex.core.data.model.favourites

/**
 * A saved place to create or change: the same fields the backend sends back in a [Favourite], less
 * the id.
 */
data class FavouriteRequestBody(
    val name: String? = null,
    val type: FavouriteType? = null,
    val address: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val locationTypes: List<String>? = null,
    val dispatchAddressId: String? = null,
)
