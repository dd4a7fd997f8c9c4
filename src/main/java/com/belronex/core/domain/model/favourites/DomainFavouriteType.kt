/*
 * The kind of a saved address: home, work, or a custom one.
 */
package com.belronex.core.domain.model.favourites

enum class DomainFavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
