package app.intent

/**
 * Displays short user messages from a plain string.
 */
interface ToastSink {
    /**
     * Displays [message].
     *
     * @param message Message to display.
     */
    fun show(message: String)
}
