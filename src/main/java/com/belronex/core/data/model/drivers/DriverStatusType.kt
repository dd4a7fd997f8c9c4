package com.belronex.core.data.model.drivers

/**
 * A driver's state as the driver-states endpoint names it (and takes it in its status query).
 */
@Suppress("EnumEntryName")
enum class DriverStatusType {
    available,
    busy,
}
