package app.bindings

import app.intent.UrlNavigatorHost

/**
 * Passes a URL to the receiver, which opens it.
 */
internal class OpenUrlAction(
    private val receiver: UrlNavigatorHost,
) : Function1<String, Unit> {
    override fun invoke(url: String) {
        receiver.open(url)
    }
}
