package com.belronex.core.data.model.costumerSdk

/**
 * The body of POST v1/google-fleet-engine/token: the Fleet Engine token for one trip.
 */
data class RaltaRaTokenResponse(
    val fleetEngine: FleetEngineToken? = null,
)

/**
 * A Fleet Engine token and when it expires (epoch milliseconds).
 */
data class FleetEngineToken(
    val token: String? = null,
    val tokenExpiryMs: Long? = null,
)
