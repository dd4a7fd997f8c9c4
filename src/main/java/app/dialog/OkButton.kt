package app.dialog

import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * Text button with the OK label whose click calls onDismiss.
 */
@Composable
fun OkButton(onDismiss: () -> Unit) {
    // Keyed on onDismiss, so the handler is reused across recompositions until it changes.
    val onClick = remember(onDismiss) { OkClickAction(onDismiss) }

    TextButton(
        onClick = onClick,
        content = DialogButtons.okButton
    )
}
