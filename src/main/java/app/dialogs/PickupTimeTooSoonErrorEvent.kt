/*
 * Stateless singleton error dialog event giving just a title and message.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PickupTimeTooSoonErrorEvent : ErrorDialogEvent(
    titleRes = R.string.pickup_time_update_too_soon_error_title,
    messageRes = R.string.pickup_time_update_too_soon_error_message,
)
