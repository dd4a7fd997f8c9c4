/*
 * Passes each new text value to the callback along with the host field's tag as it is at call
 * time.
 */
package app.ui.components

import app.model.InputFieldModel

class ValueChangeHandler(
    val callback: Function2<String, Any?, kotlin.Unit>,
    val host: InputFieldModel
) : Function1<String, kotlin.Unit> {

    override fun invoke(it: String) {
        callback.invoke(
            it,
            host.tag
        )
    }
}
