/*
 * Supplies the full tip preset list per tip type, five ascending values starting at zero, wrapped
 * as a Success, and an Error for the unknown type; nothing is computed or fetched.
 */
package app.tip.options

import amounts.AmountModel
import app.result.Result
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import app.error.AppError
import tipoptions.TipOptionsSource
import tiptype.TipType

class TipAmountProvider : TipOptionsSource {

    override fun tipOptionsFor(tipType: TipType): Result<List<AmountModel>> =
        when (tipType) {
            // Percentage presets 0, 1, 2, 3 and 5, which is the compact set plus 2.
            TipType.PERCENTAGE -> Result.Success(
                listOf(
                    AmountModel(DomainMonetaryAmount(tipType, 0.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 1.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 2.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 3.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 5.0)),
                )
            )

            // Currency presets 0, 5, 10, 15 and 20, in ascending order.
            TipType.CURRENCY -> Result.Success(
                listOf(
                    AmountModel(DomainMonetaryAmount(tipType, 0.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 5.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 10.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 15.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 20.0)),
                )
            )

            // UNKNOWN yields an Error rather than an empty list, so callers must handle the
            // failure case.
            TipType.UNKNOWN -> Result.Error(AppError("Error getting values for unknown type."))
        }
}
