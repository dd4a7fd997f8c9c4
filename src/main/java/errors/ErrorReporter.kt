package errors

/**
 * app.reporting.ErrorReporter (reports an error the user was not shown in full) under the name this package's callers import.
 */
typealias ErrorReporter = app.reporting.ErrorReporter
