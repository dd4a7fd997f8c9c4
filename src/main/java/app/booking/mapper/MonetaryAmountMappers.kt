package app.booking.mapper

import com.belronex.core.data.model.monetary.MonetaryAmount
import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import amount.AmountModel
import monetary.TipType

/**
 * The monetary mappings of MonetaryAmountMapper.kt under the object name some callers use.
 */
object MonetaryAmountMapper {
    fun toDomainMonetaryAmount(amount: MonetaryAmount?): DomainMonetaryAmount? =
        app.booking.mapper.toDomainMonetaryAmount(amount)

    fun toMonetaryAmount(amountModel: AmountModel?): MonetaryAmount? =
        app.booking.mapper.toMonetaryAmount(amountModel)
}

/**
 * The same mapping as toDomainMonetaryAmount(amount), called on the amount.
 */
fun MonetaryAmount?.toDomainMonetaryAmount(): DomainMonetaryAmount? = toDomainMonetaryAmount(this)

/**
 * The same mapping as toMonetaryAmount(amountModel), called on the model.
 */
fun AmountModel?.toMonetaryAmount(): MonetaryAmount? = toMonetaryAmount(this)

/**
 * The same mapping as toMonetaryAmountBase(type), called on the type.
 */
fun TipType.toMonetaryAmountBase(): MonetaryAmountBase? = toMonetaryAmountBase(this)
