package screens

/** A ride's address card (date, time, pickup, vias, destination), under the name the ride's details take it by. */
typealias DetailsModel = app.model.AddressInfoCellModel
