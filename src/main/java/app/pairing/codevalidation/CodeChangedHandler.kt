package app.pairing.codevalidation

import androidx.compose.runtime.MutableState

/**
 * Forwards a changed code to the listener and stores it in the code state.
 */
class CodeChangedHandler(
    private val onCodeChanged: (String) -> Unit,
    private val codeState: MutableState<String>
) : (String) -> Unit {
    /**
     * The listener is told before the state changes, so it sees the new code first.
     */
    override fun invoke(code: String) {
        onCodeChanged(code)
        codeState.value = code
    }
}
