package favourites.repository

/** [app.favourites.FavouriteRepository] under the name the favourite use cases import. */
typealias FavouriteRepository = app.favourites.FavouriteRepository
