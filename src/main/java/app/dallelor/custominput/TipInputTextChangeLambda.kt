/*
 * Change handler that writes each new text from the field into the shared state as it is.
 */
package app.dallelor.custominput

import androidx.compose.runtime.MutableState

class TipInputTextChangeLambda(
    private val valueState: MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        valueState.value = it
    }

}
