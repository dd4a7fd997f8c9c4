/*
 * Binds an outlined text field to an InputFieldModel. The field shows the model's value and sends
 * each edit and focus change back through the model's callbacks with its tag. The field holds no
 * text of its own, so typed text appears only after the caller supplies a model with the new
 * value.
 */
package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import app.model.InputFieldModel

/**
 * A free-text field of several lines (notes, comments) drawn from an [InputFieldModel]: its value,
 * hint as placeholder, error text under it and, when [InputFieldModel.maxCount] is set, a counter;
 * text past the limit is cut off before it reaches [InputFieldModel.onValueChange].
 */
@Composable
fun textInputField(
    model: InputFieldModel,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = remember { FocusRequester() },
) {
    // The limit is read once, so the length check, the cut and the counter all use the same value.
    val maxCount = model.maxCount
    // A null value shows as an empty field and counts as 0 in the counter.
    val value = model.value.orEmpty()
    Column(modifier = modifier) {
        // With a maxCount of 10, pasting 14 characters passes only the first 10 to onValueChange.
        // Because weight uses fill = false, the field takes no more than its share of a bounded
        // column, which leaves room for the error and counter lines below it.
        OutlinedTextField(
            value = value,
            onValueChange = { text ->
                val limited = if (maxCount != null && text.length > maxCount) text.take(maxCount) else text
                model.onValueChange(limited, model.tag)
            },
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f, fill = false)
                .focusRequester(focusRequester)
                .onFocusChanged { model.onFocusChange(it.isFocused, model.tag) },
            enabled = model.isEnabled,
            isError = !model.errorText.isNullOrEmpty(),
            placeholder = model.hint?.let { hint -> { Text(hint) } },
            label = model.title?.let { title -> { Text(title) } },
        )
        // An empty error text shows no line, which matches isError being false for it.
        model.errorText?.takeIf { it.isNotEmpty() }?.let {
            Text(it, color = MaterialTheme.colors.error, style = MaterialTheme.typography.caption)
        }
        // The counter counts the model's value, not the raw typed text, and reads for example
        // "7/50", aligned to the end.
        if (maxCount != null) {
            Text(
                "${value.length}/$maxCount",
                modifier = Modifier.align(Alignment.End),
                style = MaterialTheme.typography.caption,
            )
        }
    }
}
