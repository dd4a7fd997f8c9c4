/*
 * Fixed loader input carrying the pair pay code loader string.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object PairPayCodeLoaderInput : LoaderInput(R.string.pair_pay_code_loader_input)
