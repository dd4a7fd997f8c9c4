/*
 * A single shared LoaderInput whose only setting is the delete_favourite_loader_input string
 * resource.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object DeleteFavouriteLoader: LoaderInput(R.string.delete_favourite_loader_input)
