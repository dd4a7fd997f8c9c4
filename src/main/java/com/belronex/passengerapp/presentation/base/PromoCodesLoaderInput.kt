/*
 * Fixed loader input carrying the promo codes loader string.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object PromoCodesLoaderInput : LoaderInput(R.string.promo_codes_loader_input)
