package extensions

/**
 * The log tag of an object (its class's simple name), called as LogTag.of(source).
 */
object LogTag {
    fun of(source: Any): String = source.logTag
}
