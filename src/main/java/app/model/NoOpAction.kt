/*
 * A zero-argument callback that does nothing; InputFieldModel uses it as the default for
 * onDismissSuggestions.
 */
package app.model

object NoOpAction : () -> Unit {
    override fun invoke() { /* no-op */ }
}
