package search

/**
 * The icon beside an address list, under the name the autocomplete rows import.
 */
typealias IconKind = icons.IconKind
