/*
 * Adapts a java.util.Random, supplied by subclasses through getRandom, to Random2's bit, int and
 * long primitives.
 */
package randomutil

abstract class AbstractJavaRandom : Random2() {
    abstract fun getRandom(): java.util.Random

    /**
     * For bitCount 3, ushr 29 keeps the top 3 bits and the mask -3 shr 31 is all ones; for 0, the
     * mask is zero, so the result is 0.
     */
    override fun nextBits(bitCount: Int): Int = getRandom().nextInt().ushr(32 - bitCount) and (-bitCount shr 31)

    override fun nextRawInt(): Int = getRandom().nextInt()

    override fun nextRawLong(): Long = getRandom().nextLong()

    fun nextIntBelow(from: Int): Int = getRandom().nextInt(from)
}
