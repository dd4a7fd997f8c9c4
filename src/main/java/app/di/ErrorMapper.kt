package app.di

/**
 * errors.ErrorMapper under the name this package's callers import.
 */
typealias ErrorMapper = errors.ErrorMapper
