/*
 * Fixed loader input carrying the save favourite loader string.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object SaveFavouriteLoaderInput : LoaderInput(R.string.save_favourite_loader_input)
