package mapper

/** The favourite name check (app.validation.FavouriteNameValidator) under the name the create use case imports. */
typealias ErrorMapper = app.validation.FavouriteNameValidator
