package fareformat

/**
 * The app's fare amount formatter (locale-aware), under the name the vehicle list takes it by.
 */
typealias FareFormatterImpl = app.format.ContextPriceFormatter
