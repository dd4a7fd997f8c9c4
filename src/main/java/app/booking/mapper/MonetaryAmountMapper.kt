/*
 * Converts monetary amounts and their base between TipType, the data MonetaryAmount and the domain
 * model.
 */
package app.booking.mapper

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import monetary.TipType
import payment.AmountModel

fun toMonetaryAmountBase(type: TipType): MonetaryAmountBase? {
    return when (type) {
        TipType.CURRENCY -> MonetaryAmountBase.currency
        TipType.PERCENTAGE -> MonetaryAmountBase.percentage
        TipType.UNKNOWN -> null
    }
}

fun toDomainMonetaryAmount(amount: MonetaryAmount?): DomainMonetaryAmount? {
    return amount?.run {
        val value = amount?.value
        val valueAmount = amount?.amount
        // Returns null only when both value and amount are missing; a missing base still yields an
        // amount with TipType.UNKNOWN.
        if (valueAmount == null && value == null) null
        else DomainMonetaryAmount(
            toDomainAmountBase(amount?.base),
            value,
            valueAmount
        )

    }
}

fun toDomainAmountBase(base: MonetaryAmountBase?): TipType {
    return when (base) {
        MonetaryAmountBase.currency -> TipType.CURRENCY
        MonetaryAmountBase.percentage -> TipType.PERCENTAGE
        null -> TipType.UNKNOWN
    }
}

fun toMonetaryAmount(amountModel: AmountModel?): MonetaryAmount? {
    // Null when the model or its amount is missing; amountAsType becomes value and currencyAmount
    // becomes amount.
    return amountModel?.amount?.let {
        MonetaryAmount(
            value = it.amountAsType,
            base = toMonetaryAmountBase(it.type),
            amount = it.currencyAmount,
        )
    }
}
