/*
 * Error dialog event with a caller-supplied title string and a fixed amount-rule message resource.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class TravelRulesMaxAmountError(
    override val titleString: String?
) : ErrorDialogEvent(
    messageRes = R.string.booking_error_amount_rule_description
)
