package formatters

/** The resource provider the edit screen is built with. */
typealias DefaultStringProvider = resources.ResourceProvider
