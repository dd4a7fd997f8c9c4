/*
 * Singleton function object whose invoke body is empty, returning Unit.
 */
package app.actions

object NoOpCallback : (() -> Unit) {
    override fun invoke() {
    }
}
