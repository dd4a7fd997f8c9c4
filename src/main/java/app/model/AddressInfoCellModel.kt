/*
 * Display data for one booking's address cell, where every field has a default, so callers set
 * only what they have.
 */
package app.model

import app.booking.domain.BookingStatus2
import app.booking.domain.DomainScheduleType

/**
 * isInProgress is nullable yet defaults to false, status defaults to UNKNOWN, label to an empty
 * string, and onItemSelected, when set, receives an Int.
 */
data class AddressInfoCellModel(
    val id: String? = null,
    val time: String? = null,
    val date: String? = null,
    val pickup: String? = null,
    val destination: String? = null,
    val vias: List<String> = emptyList(),
    val isInProgress: Boolean? = false,

    val label: String = "",
    val subLabel: String? = null,
    val status: BookingStatus2 = BookingStatus2.UNKNOWN,
    val scheduleType: DomainScheduleType? = null,
    val requiresPaymentAuthorization: Boolean = false,
    val onItemSelected: ((Int) -> Unit)? = null
)
