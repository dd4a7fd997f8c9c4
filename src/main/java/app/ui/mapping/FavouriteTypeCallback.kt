/*
 * Turns a handler plus a favourite type into a no-argument action that calls the handler with that
 * type.
 */
package app.ui.mapping

import com.belronex.core.domain.model.favourites.DomainFavouriteType

class FavouriteTypeCallback(val onSelect: (DomainFavouriteType) -> Unit, val favouriteType: DomainFavouriteType) : () -> Unit {
    override fun invoke() {
        onSelect(favouriteType)
    }
}
