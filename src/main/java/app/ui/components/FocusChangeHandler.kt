package app.ui.components

import app.model.InputFieldModel
import h1.w

class FocusChangeHandler(
    val host: InputFieldModel
): Function1<w, kotlin.Unit> {

    /**
     * The focus callback fires only when it.a() is true, always reporting true together with the
     * field's tag.
     */
    override fun invoke(it: w) {
        if (it.a()) {
            host.onFocusChange
                .invoke(
                    true,
                    host.tag,
                )
        }
    }
}
