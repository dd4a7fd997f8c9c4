/*
 * Captures every PairPayContent argument at construction and replays them when invoked as a
 * composable, so the call can be passed around as an ordinary object.
 */
package app.pairing.codevalidation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import booking.model.InlineErrorViewModel

/**
 * Recomposes the pairing code content with the captured arguments.
 */
class PairingCodeFieldComposable(
    private val modifier: Modifier,
    private val initialCode: String,
    private val label: String,
    private val placeholder: String,
    private val state: InlineErrorViewModel,
    private val enabled: Boolean,
    private val onCodeChanged: (String) -> Unit,
    private val onSubmit: (String) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // initialCode is passed as code on each recomposition; this instance never changes it, so
        // later edits have to come from PairPayContent or the callbacks.
        PairPayContent(
            modifier = modifier,
            code = initialCode,
            label = label,
            placeholder = placeholder,
            state = state,
            enabled = enabled,
            onCodeChanged = onCodeChanged,
            onSubmit = onSubmit
        )
    }
}
