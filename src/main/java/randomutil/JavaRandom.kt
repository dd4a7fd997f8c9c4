/*
 * Gives each thread its own java.util.Random, created on that thread's first getRandom call.
 */
package randomutil

class JavaRandom : AbstractJavaRandom() {

    private val implStorage: ThreadLocal<java.util.Random> = ThreadLocalRandomHolder()

    override fun getRandom(): java.util.Random = implStorage.get()

    private class ThreadLocalRandomHolder : ThreadLocal<java.util.Random>() {
        override fun initialValue() = java.util.Random()
    }
}
