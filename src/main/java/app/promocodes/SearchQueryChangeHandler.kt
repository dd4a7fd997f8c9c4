/*
 * Text-change callback that first stores the new text in Compose state, then passes it, with the
 * model's own tag, to the input model's onValueChange.
 */
package app.promocodes

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Lambda
import app.model.InputFieldModel

internal class SearchQueryChangeHandler(
        private val filterState: InputFieldModel,
        private val queryState: MutableState<String>
    ) : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(s: String) {
        queryState.value = s
        filterState.onValueChange(s, filterState.tag)
    }
}
