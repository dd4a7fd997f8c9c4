/*
 * Optional value plus a show flag; defaults are null and false.
 */
package com.belronex.passengerapp.presentation.base

data class PropertyViewModel<T>(
    val property: T? = null,
    val canShowProperty: Boolean = false
)
