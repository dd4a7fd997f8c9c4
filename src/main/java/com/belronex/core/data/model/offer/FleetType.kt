package com.belronex.core.data.model.offer

/**
 * The category of the fleet making an offer, as the backend names it.
 */
@Suppress("EnumEntryName")
enum class FleetType {
    standard,
    partner,
}
