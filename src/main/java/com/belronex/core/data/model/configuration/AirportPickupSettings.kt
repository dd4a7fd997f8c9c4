/*
 * Holds the airport pickup canSkip flag; when the JSON has no canSkip key, the flag stays false.
 */
package com.belronex.core.data.model.configuration

import com.google.gson.annotations.SerializedName

data class AirportPickupSettings(

    @SerializedName("canSkip")
    val canSkip: Boolean = false
)
