package com.belronex.core.data.model

/**
 * The body of GET v1/coverage: whether the service covers the asked point (missing when the
 * backend could not tell).
 */
data class CoverageResponse(
    val coverage: Boolean? = null,
)
