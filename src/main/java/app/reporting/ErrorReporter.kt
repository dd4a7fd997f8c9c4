package app.reporting

import app.error.AppError

/**
 * Reports an error that the user was not shown in full.
 */
interface ErrorReporter {
    fun report(error: AppError?)
}
