package app.amountrequest

/**
 * The settings amount request under the package these callers import; it is amount.AmountRequest.
 */
typealias AmountRequest = amount.AmountRequest
