/*
 * Shared singleton callback whose body is empty, so invoking it does nothing.
 */
package app.ui.components

object EmptyAction2 : () -> Unit {

    override fun invoke() {}
}
