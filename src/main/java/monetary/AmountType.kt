package monetary

/** How a monetary amount is given (currency or percentage), under the name the ride's receipt takes it by. */
typealias AmountType = TipType
