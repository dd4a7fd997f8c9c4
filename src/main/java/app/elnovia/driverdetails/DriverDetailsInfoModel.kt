/*
 * Holds the driver and vehicle data shown in the details panel.
 */
package app.elnovia.driverdetails

/**
 * Every field is nullable and defaults to null, except driverRating, which defaults to 0.
 */
data class DriverDetailsInfoModel(val eta: Int? = null, val driverName: String? = null, val driverFirstName: String? = null, val driverLastName: String? = null, val driverImageUrl: String? = null, val driverRating: Int? = 0, val vehicleId: String? = null, val vehicleInfo: String? = null, val driverId: String? = null, val vehicleImage: app.ui.models.ActionButtonItem? = null)
