package strings

/** Small text helpers of the details mappers. */
object StringUtils {
    /** The [parts] joined in order, with nothing between them. */
    fun concat(vararg parts: String): String = parts.joinToString(separator = "")
}
