package app.format

/** The app's price formatter (the device locale's currency format), under the name the history list takes it by. */
typealias DefaultPriceFormatter = ContextPriceFormatter
