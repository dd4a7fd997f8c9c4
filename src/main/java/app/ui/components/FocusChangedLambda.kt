/*
 * Focus listener that reports only gaining focus, as onFocusChange(true, tag). Losing focus is
 * never reported.
 */
package app.ui.components

import androidx.compose.ui.focus.FocusState
import app.model.InputFieldModel

internal class FocusChangedLambda(val model: InputFieldModel): Function1<FocusState, Unit> {
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            model.onFocusChange(true, model.tag)
        }
    }
}
