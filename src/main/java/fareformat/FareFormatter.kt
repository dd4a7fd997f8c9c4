package fareformat

/**
 * Formats a fare's amounts (app.format.PriceFormatter), under the name the vehicle list reads.
 */
typealias FareFormatter = app.format.PriceFormatter
