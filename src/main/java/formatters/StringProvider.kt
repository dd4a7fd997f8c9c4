package formatters

/** Gives the app's texts: the resource provider. */
typealias StringProvider = resources.ResourceProvider
