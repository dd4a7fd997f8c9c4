/*
 * A value-change callback that ignores both its String and Any? arguments; InputFieldModel uses it
 * as the default for onValueChange.
 */
package app.model

object EmptyValueChangeHandler : (String, Any?) -> Unit {
    override fun invoke(p1: String, p2: Any?) { /* no-op */ }
}
