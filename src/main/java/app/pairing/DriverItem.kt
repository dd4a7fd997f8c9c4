package app.pairing

/** A row of the taxi search results under the name the screen and its view model use. */
typealias DriverItem = PairingInfoSuggestionsItem
