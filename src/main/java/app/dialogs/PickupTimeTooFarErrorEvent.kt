/*
 * Singleton error dialog event; only its title and message resources are set.
 */
package app.dialogs

import fi.taksitampere.mobile.R

object PickupTimeTooFarErrorEvent : ErrorDialogEvent(
    titleRes = R.string.pickup_time_update_too_far_into_the_future_error_title,
    messageRes = R.string.pickup_time_update_too_far_into_the_future_error_message,
)
