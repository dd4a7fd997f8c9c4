package payment

/**
 * The amount model under the package these callers import; it is amount.AmountModel.
 */
typealias AmountModel = amount.AmountModel
