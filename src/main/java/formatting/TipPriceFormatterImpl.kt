package formatting

/**
 * The amount formatter of the offer screen's surge and coupon texts.
 */
typealias TipPriceFormatterImpl = app.format.TipPriceFormatter
