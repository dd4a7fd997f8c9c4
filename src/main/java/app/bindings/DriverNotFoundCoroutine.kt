/*
 * A suspend callback whose invoke returns at once without doing any work.
 */
package app.bindings

class DriverNotFoundCoroutine : suspend () -> Unit {
    override suspend fun invoke() {
    }
}
