package app.ui.text

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString

/**
 * Shows an annotated (partly styled) text through [content]; a non-empty [contentDescription]
 * replaces the text for screen readers.
 */
@Composable
fun AnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    contentDescription: String = "",
    content: @Composable (AnnotatedString) -> Unit,
) {
    val described = if (contentDescription.isNotEmpty()) {
        modifier.semantics { this.contentDescription = contentDescription }
    } else {
        modifier
    }
    Box(modifier = described) {
        content(text)
    }
}
