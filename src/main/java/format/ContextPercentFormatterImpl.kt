package format

/**
 * The percentage formatter (app.format.ContextPercentFormatter), under the name the vehicle list
 * takes it by.
 */
typealias ContextPercentFormatterImpl = app.format.ContextPercentFormatter
