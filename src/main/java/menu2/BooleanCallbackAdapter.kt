/*
 * Adapts a Boolean callback to an untyped one, casting each argument before forwarding.
 */
package menu2

class BooleanCallbackAdapter(val callback: (Boolean) -> Unit) : (Any?) -> Unit {

    override operator fun invoke(p1: Any?) {
        callback.invoke(p1 as Boolean)
    }

}
