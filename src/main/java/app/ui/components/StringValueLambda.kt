/*
 * Text-change callback that forwards each new value to onValueChange, together with the model's
 * tag.
 */
package app.ui.components

import app.model.InputFieldModel

internal class StringValueLambda(val onValueChange: Function2<String, Any?, Unit>, val model: InputFieldModel): Function1<String, Unit> {
    override fun invoke(it: String) {
        onValueChange(it, model.tag)
    }
}
