/*
 * Describes a search input cell whose text sits in Compose state, with optional callbacks for text
 * changes, clearing and focus.
 */
package app.model

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue

/**
 * copy() keeps the same MutableState reference, so a copied model shares its text with the
 * original.
 */
data class SearchItemCellModel(
    val text: MutableState<TextFieldValue> = mutableStateOf(TextFieldValue("")),
    val hint: String? = null,
    val tag: Any? = null,
    val isFocused: Boolean = false,
    val enabled: Boolean = true,
    val onTextChanged: ((TextFieldValue) -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onFocus: ((Any?) -> Unit)? = null,
)
