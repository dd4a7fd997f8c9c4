/*
 * Base random generator: subclasses provide raw bits, ints and longs, and nextInt2 and nextLong2
 * build uniform bounded values on top of them. The Default companion forwards every call to an
 * implementation picked by platform version and deserializes back to itself.
 */
package randomutil

import app.compat.AndroidVersionCompat
import helpers.boundsErrorMessage
import app.random.ThreadLocalRandomSource
import java.io.Serializable

abstract class Random2 {

    abstract fun nextBits(bitCount: Int): Int

    abstract fun nextRawInt(): Int

    abstract fun nextRawLong(): Long

    open fun nextInt2(from: Int, until: Int): Int {
        require(until > from) { boundsErrorMessage(from, until) }
        val size = until - from

        return when {
            // A span of exactly 2^31 wraps to Int.MIN_VALUE and is still handled here; any other
            // non-positive size means the range overflowed.
            size > 0  || size == Int.MIN_VALUE -> {
                when {
                    // Power-of-two sizes take the top bits directly: size 8 gives 31 - 28 = 3
                    // bits, so 0..7.
                    size and -size == size -> {
                        nextBits(31 - size.countLeadingZeroBits())
                    }
                    else -> {
                        var bits: Int
                        var value: Int
                        do {
                            bits = nextRawInt().ushr(1)
                            value = bits % size
                        } while (bits - value + (size - 1) < 0)
                        value
                    }
                } + from
            }
            else -> {
                // For ranges wider than Int.MAX_VALUE, raw ints are drawn until one falls inside.
                while (true) {
                    val rnd = nextRawInt()
                    if (rnd in from..<until) return rnd
                }
                @Suppress("UNREACHABLE_CODE")
                throw IllegalStateException() // types the endless loop as Nothing
            }
        }
    }

    /**
     * Yields values in 0 until Long.MAX_VALUE; a draw of Long.MAX_VALUE gives remainder 0, the sum
     * overflows, and the loop draws again.
     */
    open fun nextLong2(): Long {
        while (true) {
            val bits = nextRawLong().ushr(1)
            val value = bits % Long.MAX_VALUE
            if (bits - value + 0x7FFFFFFFFFFFFFFE >= 0L) return 0L + value
        }
    }


    companion object Default : Random2(), Serializable {
        // Unknown or newer platform versions use the thread-local source; older ones get a per-thread java.util.Random.
        private val platformImpl: AbstractJavaRandom = when (AndroidVersionCompat.SdkVersion.SDK_INT) {
            null -> ThreadLocalRandomSource()
            in 34..Int.MAX_VALUE -> ThreadLocalRandomSource()
            else -> JavaRandom()
        }

        override fun nextBits(bitCount: Int) = platformImpl.nextBits(bitCount)

        override fun nextRawInt() = platformImpl.nextRawInt()

        override fun nextRawLong() = platformImpl.nextRawLong()

        override fun nextInt2(from: Int, until: Int): Int = platformImpl.nextInt2(from, until)

        override fun nextLong2(): Long = platformImpl.nextLong2()

        fun nextIntBelow(from: Int): Int = platformImpl.nextIntBelow(from)

        private object SerializedDefaultRandom : Serializable {
            private const val serialVersionUID: Long = 0
            private fun readResolve(): Any = Default
        }

        /**
         * Serialization writes a private marker whose readResolve returns Default, so
         * deserializing yields the same companion object.
         */
        private fun writeReplace(): Any = SerializedDefaultRandom
    }
}
