package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : wu.a_2() {
    /**
     * until is exclusive, and from must be less than until or nextInt throws.
     */
    override fun c(from: Int, until: Int): Int =
        ThreadLocalRandom.current().nextInt(from, until)

    /**
     * Never negative, and never Long.MAX_VALUE.
     */
    override fun e(): Long =
        ThreadLocalRandom.current().nextLong(0L, Long.MAX_VALUE)

    override fun f(): Random =
        ThreadLocalRandom.current()
}
