package com.belronex.core.data.model

/**
 * What a response says about the entity it changed, beside its body: the entity tag (version).
 */
data class Metadata(
    val eTag: String? = null,
)
