/*
 * A shared FeedbackMessage that shows the check icon with the promo-code-added message and keeps
 * the default white color.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object PromoCodeAddedFeedback: FeedbackMessage(
    icon = R.drawable.ic_check,
    messageRes = R.string.promo_code_addition_success_message
)
