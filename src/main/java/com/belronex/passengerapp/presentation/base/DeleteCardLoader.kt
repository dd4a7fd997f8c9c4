/*
 * A single shared LoaderInput whose only setting is the delete_card_loader_input string resource.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object DeleteCardLoader: LoaderInput(R.string.delete_card_loader_input)
