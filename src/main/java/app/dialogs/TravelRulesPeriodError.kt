/*
 * Like TravelRulesMaxAmountError, with a caller-given titleString but the period-rule message
 * resource instead.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class TravelRulesPeriodError(
    override val titleString: String?
) : ErrorDialogEvent(
    messageRes = R.string.booking_error_period_rule_description
)
