package amount

import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

/**
 * A tip or other amount as the app passes it around.
 */
data class AmountModel(
    val amount: DomainMonetaryAmount,
)
