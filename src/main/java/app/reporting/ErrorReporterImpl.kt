package app.reporting

import app.error.AppError
import extensions.logTag
import logging.AppLog

/**
 * Logs the error and sends it to the remote log sink.
 */
class ErrorReporterImpl : ErrorReporter {
    override fun report(error: AppError?) {
        AppLog.error(logTag, error?.message ?: "Unknown error", remote = true)
    }
}
