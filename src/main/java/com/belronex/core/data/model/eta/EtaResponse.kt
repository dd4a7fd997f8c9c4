package com.belronex.core.data.model.eta

/**
 * The body of GET v1/eta/pickup: how many minutes the nearest free car needs to reach the point.
 */
data class EtaResponse(
    val duration: Double? = null,
)
