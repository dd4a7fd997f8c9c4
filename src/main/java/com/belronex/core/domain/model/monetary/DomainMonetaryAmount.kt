package com.belronex.core.domain.model.monetary

import java.io.Serializable
import monetary.TipType

/**
 * amountAsType is read in the unit the type names (currency or percent); currencyAmount is the
 * amount in currency, when known.
 */
data class DomainMonetaryAmount(
    val type: TipType,
    val amountAsType: Double?,
    val currencyAmount: Double? = null,
) : Serializable
