package app.icon

/**
 * The icon beside an address list, under the name the address view model imports.
 */
typealias IconKind = icons.IconKind
