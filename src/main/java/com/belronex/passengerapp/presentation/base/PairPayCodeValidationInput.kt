/*
 * Fixed feedback message pairing a check icon with validation text.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object PairPayCodeValidationInput : FeedbackMessage(R.drawable.ic_check, messageRes = R.string.pair_pay_code_validation_input)
