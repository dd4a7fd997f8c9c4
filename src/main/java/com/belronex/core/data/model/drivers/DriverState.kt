package com.belronex.core.data.model.drivers

/**
 * One driver of GET /v1/driver-states: who, where the driver is now, whether free, and the icon
 * the map draws the vehicle with.
 */
data class DriverState(
    val driverId: String? = null,
    val driverLocation: DriverLocation? = null,
    val status: DriverStatusType? = null,
    val mapIconUrl: String? = null,
)

/**
 * A driver's position.
 */
data class DriverLocation(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
