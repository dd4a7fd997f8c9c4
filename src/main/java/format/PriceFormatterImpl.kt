package format

/**
 * The price formatter of coupon amounts (app.format.TipPriceFormatter), under the name the
 * vehicle list takes it by.
 */
typealias PriceFormatterImpl = app.format.TipPriceFormatter
