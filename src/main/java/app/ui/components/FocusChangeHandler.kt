package app.ui.components

import app.model.InputFieldModel
import androidx.compose.ui.focus.FocusState

class FocusChangeHandler(
    val host: InputFieldModel
): Function1<FocusState, kotlin.Unit> {

    /**
     * The focus callback fires only when the field is focused, always reporting true together with the
     * field's tag.
     */
    override fun invoke(it: FocusState) {
        if (it.isFocused) {
            host.onFocusChange
                .invoke(
                    true,
                    host.tag,
                )
        }
    }
}
