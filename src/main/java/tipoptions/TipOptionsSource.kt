package tipoptions

import amounts.AmountModel
import app.result.Result
import tiptype.TipType

/**
 * Supplies the tip choices offered for a tip type (percent points or money units, per [TipType]).
 */
interface TipOptionsSource {

    /** The choices for [tipType], or an error when the type has none. */
    fun tipOptionsFor(tipType: TipType): Result<List<AmountModel>>
}
