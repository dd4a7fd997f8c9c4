/*
 * Adapts a two-argument callback into a text listener, passing the state's tag with each value.
 */
package app.ui.components

import app.model.InputFieldModel

class TextChangeHandler(
    val onTextChange: (String, Any?) -> Unit,
    val state: InputFieldModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        onTextChange(
            value,
            state.tag
        )
    }
}
