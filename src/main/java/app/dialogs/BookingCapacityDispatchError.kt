/*
 * Singleton error dialog event that carries only fixed title and message string resources and no
 * callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object BookingCapacityDispatchError : ErrorDialogEvent(
    titleRes = R.string.booking_capacity_dispatch_error_title,
    messageRes = R.string.booking_capacity_dispatch_error_description
)
