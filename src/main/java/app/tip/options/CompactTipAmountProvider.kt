/*
 * Supplies a fixed, short menu of tip presets per tip type, four ascending entries each starting
 * at zero, and reports an error for an unknown type; TipAmountProvider implements the same
 * interface with five entries.
 */
package app.tip.options

import amounts.AmountModel
import app.result.Result
import com.belronex.core.domain.model.monetary.DomainMonetaryAmount
import app.error.AppError
import tipoptions.TipOptionsSource
import tiptype.TipType

class CompactTipAmountProvider : TipOptionsSource {

    override fun tipOptionsFor(tipType: TipType): Result<List<AmountModel>> =
        when (tipType) {
            // Percentage presets 0, 1, 3 and 5, each tagged with tipType.
            TipType.PERCENTAGE -> Result.Success(
                listOf(
                    AmountModel(DomainMonetaryAmount(tipType, 0.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 1.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 3.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 5.0)),
                )
            )

            // Currency presets 0, 10, 15 and 20, in ascending order.
            TipType.CURRENCY -> Result.Success(
                listOf(
                    AmountModel(DomainMonetaryAmount(tipType, 0.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 10.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 15.0)),
                    AmountModel(DomainMonetaryAmount(tipType, 20.0)),
                )
            )

            // The when has no else branch, so a new TipType value must be handled here before it
            // compiles.
            TipType.UNKNOWN -> Result.Error(AppError("Error getting values for unknown type."))
        }
}
