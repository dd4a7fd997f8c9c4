package app.config.helper

/**
 * config.ConfigurationHelper under the interface name the payment method list holds it by.
 */
typealias ConfigurationHelperApi = config.ConfigurationHelper
