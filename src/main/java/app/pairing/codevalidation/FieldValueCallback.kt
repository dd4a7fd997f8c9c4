/*
 * Turns a keyboard action into a string callback: when the action fires, it passes the state's
 * current value and ignores the scope.
 */
package app.pairing.codevalidation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class FieldValueCallback(
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) = onValueChange(valueState.value)
}
