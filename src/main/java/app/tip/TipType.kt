package app.tip

/**
 * The tip type under the package the tip converters import; it is monetary.TipType.
 */
typealias TipType = monetary.TipType
