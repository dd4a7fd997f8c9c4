package fareformat

/**
 * The fare price formatter of the offer screen (two decimals with the currency symbol).
 */
typealias AddressResultHandlerImpl = app.format.ContextPriceFormatter
