package com.belronex.core.data.model.address

/**
 * A point as the geo endpoints send it; either part may be missing.
 */
data class Coordinates(
    val latitude: Double? = null,
    val longitude: Double? = null,
)
