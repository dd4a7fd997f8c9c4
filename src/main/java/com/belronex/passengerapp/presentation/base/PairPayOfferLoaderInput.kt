/*
 * Fixed loader input carrying the pair pay offer loader string.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object PairPayOfferLoaderInput : LoaderInput(R.string.pair_pay_offer_loader_input)
