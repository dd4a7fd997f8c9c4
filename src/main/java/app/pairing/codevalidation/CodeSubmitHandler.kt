package app.pairing.codevalidation

import androidx.compose.runtime.MutableState

/**
 * Submits the current value of the code state.
 */
class CodeSubmitHandler(
    private val onSubmit: (String) -> Unit,
    private val codeState: MutableState<String>
) : () -> Unit {
    /**
     * Reads the state at call time, so the latest typed code is submitted.
     */
    override fun invoke() {
        onSubmit(codeState.value)
    }
}
