package app.usecase

/**
 * The suggestion details lookup, under the name the address view model imports.
 */
typealias FetchAddressSuggestionsDetailsUseCase = app.suggestions.FetchAddressSuggestionsDetailsUseCase
