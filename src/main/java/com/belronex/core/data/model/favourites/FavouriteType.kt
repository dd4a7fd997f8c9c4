package com.belronex.core.data.model.favourites

/**
 * The kind of a saved place as the backend names it: the one home, the one work place, or one of
 * the passenger's own places.
 */
enum class FavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
