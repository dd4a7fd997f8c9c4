package model

/**
 * The address list icons under the package the address data source imports; it is
 * icons.IconKind.
 */
typealias IconKind = icons.IconKind
