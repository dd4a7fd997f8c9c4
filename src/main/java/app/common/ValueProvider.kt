package app.common

/**
 * Supplies a string value
 */
interface ValueProvider {
    /**
     * Returns a non-null string.
     */
    fun getValue(): String
}
