package app.ixberia

/**
 * GetIxbeRiaConfigurationServiceDto under the name this package's callers import: the one declared in url.
 */
typealias GetIxbeRiaConfigurationServiceDto = url.DomainUrlConfiguration
