/*
 * Zero-argument action that calls the callback with the stored text, binding the argument in
 * advance.
 */
package app.ui.components

class StringCallbackAction(val callback: (String) -> Unit, val text: String) : () -> Unit {
    override fun invoke() {
        callback(text)
    }
}
