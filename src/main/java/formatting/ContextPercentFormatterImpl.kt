package formatting

/**
 * The percent formatter of the offer screen.
 */
typealias ContextPercentFormatterImpl = app.format.ContextPercentFormatter
