package app.bindings

import app.intent.ToastSink
import app.intent.UrlNavigatorHost

/**
 * Passes a URL to the receiver's openUrl, which it reaches as a ToastSink.
 */
internal class OpenUrlAction(
    private val receiver: UrlNavigatorHost,
) : Function1<String, Unit> {
    /**
     * The receiver must also implement ToastSink, otherwise the cast throws.
     */
    override fun invoke(url: String) {
        (receiver as ToastSink).openUrl(url)
    }
}
