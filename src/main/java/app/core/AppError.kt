package app.core

/**
 * The app's error type under the name this package's callers import.
 */
typealias AppError = app.error.AppError
