/*
 * A single shared LoaderInput whose only setting is the cancellation_loader_input string resource.
 */
package com.belronex.passengerapp.presentation.base

import fi.taksitampere.mobile.R

object CancellationLoader: LoaderInput(R.string.cancellation_loader_input)
