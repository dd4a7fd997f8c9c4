/*
 * Location travel rule error: caller-supplied title string, fixed message resource, no callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class TravelRulesLocationError(
    override val titleString: String?,
) : ErrorDialogEvent(
    messageRes = R.string.booking_error_location_rule_description
)
