package tiptype

/**
 * The tip type under the package the tip option providers import; it is monetary.TipType.
 */
typealias TipType = monetary.TipType
