package app.booking.mapper

import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount

object MonetaryFactory : Function2<Double, MonetaryAmountBase, DomainMonetaryAmount> {
    /**
     * Builds an amount from the value and base only; no separate currency amount is set.
     */
    override fun invoke(amount: Double, base: MonetaryAmountBase): DomainMonetaryAmount {
        return DomainMonetaryAmount(toDomainAmountBase(base), amount)
    }
}
