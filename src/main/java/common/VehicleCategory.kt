package common

/**
 * The kind of vehicle an offer option is for, under the name the offer screen compares it by.
 */
typealias VehicleCategory = booking.model.VehicleType
