/*
 * A focus-change callback that ignores the focus flag and its argument; InputFieldModel uses it as
 * the default for onFocusChange.
 */
package app.model

object NoOpFocusChangeHandler : (Boolean, Any?) -> Unit {
    override fun invoke(p1: Boolean, p2: Any?) { /* no-op */ }
}
