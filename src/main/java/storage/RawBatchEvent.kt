/*
 * Pairs an event's payload bytes with its metadata bytes. Equality and hashing are overridden to
 * compare array contents.
 */
package storage

public data class RawBatchEvent(
    val data: ByteArray,
    val metadata: ByteArray,
) {
    // Arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and other classes before the cast below.
        if (javaClass != other?.javaClass) return false

        other as RawBatchEvent

        if (!data.contentEquals(other.data)) return false
        if (!metadata.contentEquals(other.metadata)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = data.contentHashCode()
        // Uses the usual 31 multiplier, so two events that are equal by content also produce the
        // same hash.
        result = 31 * result + metadata.contentHashCode()
        return result
    }

    public companion object {
        public val EMPTY_BYTES: ByteArray = byteArrayOf()
    }
}
