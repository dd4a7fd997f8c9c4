package collections

/** Small list helpers. */
object CollectionUtils {
    /** The element of [list] at [index], or null when the index is outside it. */
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)
}
