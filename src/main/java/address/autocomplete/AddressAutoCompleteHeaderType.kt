package address.autocomplete

/**
 * The sections of the autocomplete list, each introduced by a header row.
 */
enum class AddressAutoCompleteHeaderType {
    SUGGESTIONS,
    FAVOURITES,
    RECENTS,
}
