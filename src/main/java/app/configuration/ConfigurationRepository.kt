package app.configuration

/**
 * ConfigurationRepository under the name this package's callers import: the one declared in configuration.
 */
typealias ConfigurationRepository = configuration.ConfigurationRepository
