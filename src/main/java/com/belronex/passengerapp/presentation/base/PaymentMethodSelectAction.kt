package com.belronex.passengerapp.presentation.base

/**
 * Loader input that hides the loading dialog instead of showing it.
 */
object PaymentMethodSelectAction : LoaderInput()
