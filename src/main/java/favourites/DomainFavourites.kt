/*
 * Groups optional home and work favourites with a list of custom ones.
 */
package favourites

import com.belronex.core.domain.model.favourites.DomainFavourite

data class DomainFavourites(
    val home: DomainFavourite?,
    val work: DomainFavourite?,
    val customs: List<DomainFavourite>,
)
