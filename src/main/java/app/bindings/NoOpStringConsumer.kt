/*
 * A singleton string consumer that ignores every value passed to it.
 */
package app.bindings

object NoOpStringConsumer : Function1<String, Unit> {
    override fun invoke(p1: String) {}
}
