package app.validation

/** The favourite name check (FavouriteNameValidator) under the name the favourite screens import. */
typealias ErrorMapper = FavouriteNameValidator
