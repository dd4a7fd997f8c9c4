/*
 * Click handler that reads the shared state at click time and passes that text to onSubmit.
 */
package app.dallelor.custominput

import androidx.compose.runtime.MutableState

class TipInputSaveAction(
    private val onSubmit: (String) -> Unit,
    private val valueState: MutableState<String>
) : () -> Unit {

    override fun invoke() {
        onSubmit.invoke(valueState.value)
    }

}
