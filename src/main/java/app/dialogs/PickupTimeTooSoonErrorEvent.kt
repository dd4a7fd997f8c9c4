package app.dialogs

import fi.taksitampere.mobile.R

/**
 * Stateless singleton error with fixed texts and no callbacks.
 */
object PickupTimeTooSoonErrorEvent : ErrorDialogEvent(
    titleResId = R.string.pickup_time_update_too_soon_error_title,
    descriptionResId = R.string.pickup_time_update_too_soon_error_message,
)
