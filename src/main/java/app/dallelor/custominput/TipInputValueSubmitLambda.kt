/*
 * Keyboard action handler that passes the current text in the shared state to onSubmit. The action
 * scope it receives is left unused.
 */
package app.dallelor.custominput

import androidx.compose.runtime.MutableState
import androidx.compose.foundation.text.KeyboardActionScope

class TipInputValueSubmitLambda(
    private val onSubmit: (String) -> Unit,
    private val valueState: MutableState<String>
) : (KeyboardActionScope) -> Unit {

    override fun invoke(scope: KeyboardActionScope) {
        onSubmit.invoke(valueState.value)
    }


}
