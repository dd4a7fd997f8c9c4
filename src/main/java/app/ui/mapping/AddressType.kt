package app.ui.mapping

/**
 * Kind of an address row: an address to pick, or an entry that adds a preset (home, work) or a
 * custom favourite.
 */
enum class AddressType {
    ADDRESS,
    ADD_PRESET,
    ADD_CUSTOM,
}
