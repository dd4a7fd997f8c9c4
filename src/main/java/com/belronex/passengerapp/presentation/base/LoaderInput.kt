package com.belronex.passengerapp.presentation.base

/**
 * Text for the loading dialog; the resource id wins over the plain message when both are set.
 */
open class LoaderInput(
    val messageResId: Int? = null,
    val message: String? = null
)
