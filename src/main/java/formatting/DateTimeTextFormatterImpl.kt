package formatting

/**
 * The pickup date-time formatter of the offer screen.
 */
typealias DateTimeTextFormatterImpl = app.format.DateTimeTextFormatter
