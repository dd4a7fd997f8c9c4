package app.helper

/**
 * config.ConfigurationHelper under the name this package's callers import.
 */
typealias ConfigurationHelper = config.ConfigurationHelper
