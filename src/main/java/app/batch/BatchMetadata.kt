/*
 * Immutable record of a batch's last-use time, forced-new flag and event count, compared by the
 * value of all three fields.
 */
package app.batch

internal class BatchMetadata(
    val lastUsedMs: Long,
    val forcedNew: Boolean,
    val eventsCount: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchMetadata) return false
        if (lastUsedMs != other.lastUsedMs) return false
        if (forcedNew != other.forcedNew) return false
        if (eventsCount != other.eventsCount) return false
        return true
    }

    /**
     * Folds the three fields with multiplier 31, so metadata that are equal under equals also
     * share a hash code.
     */
    override fun hashCode(): Int {
        var result = lastUsedMs.hashCode()
        result = 31 * result + (if (forcedNew) 1 else 0)
        result = 31 * result + eventsCount.hashCode()
        return result
    }

    override fun toString(): String {
        return "BatchClosedMetadata(lastTimeWasUsedInMs=$lastUsedMs, forcedNew=$forcedNew, eventsCount=$eventsCount)"
    }
}
