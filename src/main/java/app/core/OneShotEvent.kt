package app.core

/**
 * Wrapper for data that represents an event, to be consumed only once.
 */
class OneShotEvent<out T>(
    private val content: T
) {

    /**
     * Public and mutable, so setting it directly also suppresses the content.
     */
    var handled = false

    /**
     * Returns the content and prevents its use again.
     */
    /** The same as [getContentIfNotHandled], under the name some observers use. */
    fun contentIfNotHandled(): T? = getContentIfNotHandled()

    fun getContentIfNotHandled(): T? {
        // Only the first call gets the content; every later call returns null.
        return if (handled) {
            null
        } else {
            handled = true
            content
        }
    }
}
