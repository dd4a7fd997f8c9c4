package com.belronex.passengerapp.presentation.base

/**
 * A value shown on screen with whether it is shown; [property] is the same value under the name
 * some views read.
 */
data class PropertyState<T>(
    val value: T? = null,
    val isVisible: Boolean = value != null,
) {
    val property: T? get() = value

    /** Whether the value is shown, under the name the offer cell reads. */
    val canShowProperty: Boolean get() = isVisible
}
