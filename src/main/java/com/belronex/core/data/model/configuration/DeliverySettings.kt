package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

/**
 * Standard delivery: whether it is offered, and whether its chip is kept off the booking screen.
 */
data class DeliverySettings(
    @SerializedName("isEnabled")
    val isEnabled: Boolean = false,
    @SerializedName("isChipHidden")
    val isChipHidden: Boolean = false,
)
