/*
 * Hands out random numbers by always delegating to the calling thread's ThreadLocalRandom, so
 * instances hold no state; nextLong2 stays within zero inclusive and Long.MAX_VALUE exclusive.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : randomutil.AbstractJavaRandom() {
    override fun nextInt2(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong2(): Long =
        ThreadLocalRandom.current().nextLong(0L, Long.MAX_VALUE)

    override fun getRandom(): Random =
        ThreadLocalRandom.current()
}
