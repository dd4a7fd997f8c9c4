package model

import com.belronex.core.domain.model.address.DomainAddress

/**
 * The addresses at a point, nearest first, and the geocoder that found them.
 */
data class Addresses(
    val source: String? = null,
    val addresses: List<DomainAddress>,
)
