package app.booking.mapper

import com.belronex.core.data.model.favourites.Favourite
import com.belronex.core.data.model.favourites.FavouriteType
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.core.letBothNonNull

/**
 * The when is exhaustive, so adding a DomainFavouriteType value stops compilation here until it is
 * mapped.
 */
fun toFavouriteType(domainFavouriteType: DomainFavouriteType): FavouriteType {
    return when (domainFavouriteType) {
        DomainFavouriteType.HOME -> FavouriteType.HOME
        DomainFavouriteType.WORK -> FavouriteType.WORK
        DomainFavouriteType.CUSTOM -> FavouriteType.CUSTOM
    }
}

/**
 * Missing id, name and address become empty strings; coordinates come from latitude and longitude
 * through letBothNonNull with DefaultLatLngFactory.
 */
fun toDomainFavourite(favourite: Favourite): DomainFavourite {
    return favourite.let {
        DomainFavourite(
            id = it.id.orEmpty(),
            name = it.name.orEmpty(),
            address = it.address.orEmpty().let {
                DomainAddress(
                    description = it,
                    coordinates = letBothNonNull(
                        favourite.latitude,
                        favourite.longitude,
                        DefaultLatLngFactory
                    ),
                    types = favourite.locationTypes,
                    dispatchAddressId = favourite.dispatchAddressId
                )
            },
            type = when (it.type) {
                // Only HOME and WORK map directly; CUSTOM, null or any other type becomes CUSTOM.
                FavouriteType.HOME -> DomainFavouriteType.HOME
                FavouriteType.WORK -> DomainFavouriteType.WORK
                else -> DomainFavouriteType.CUSTOM
            }
        )
    }
}

/** [toDomainFavourite] called on the backend's favourite. */
@JvmName("toDomainFavouriteOf")
fun Favourite.toDomainFavourite(): DomainFavourite = toDomainFavourite(this)
