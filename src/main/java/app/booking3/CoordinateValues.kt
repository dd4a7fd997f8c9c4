package app.booking3

import location.Coordinates

/** The latitude in degrees. */
val Coordinates.latitudeAsDouble: Double get() = latitude

/** The longitude in degrees. */
val Coordinates.longitudeAsDouble: Double get() = longitude
