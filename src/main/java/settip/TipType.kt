package settip

/**
 * The tip type under the package these callers import; it is monetary.TipType.
 */
typealias TipType = monetary.TipType
