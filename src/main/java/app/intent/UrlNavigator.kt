package app.intent

/**
 * Opens a web address.
 */
interface UrlNavigator {
    fun open(url: String)
}
