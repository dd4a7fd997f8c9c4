package com.belronex.core.data.model.favourites

/**
 * The passenger's saved places: home and work, each when set, and a page of the own places.
 */
data class FetchFavouritesResponse(
    val home: Favourite? = null,
    val work: Favourite? = null,
    val customs: List<Favourite>? = null,
)
