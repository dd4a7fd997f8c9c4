/*
 * Holds one input field's display state, including text, hint, error, character limit, focus and
 * enablement, along with its callbacks. Value and focus handlers take a String or Boolean plus an
 * Any? argument and default to shared no-op objects. A null onClick or onClear means no handler.
 */
package app.model

import app.ui.components.ActionButton
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Because the default callbacks are singleton objects, two models built with the same defaults
 * still compare equal under data-class equals.
 */
data class InputFieldModel(
    val title: String? = null,
    val subtitle: String? = null,
    val value: String? = null,
    val hint: String? = null,
    val maxCount: Int? = null,
    val tag: Any? = null,
    val errorText: String? = null,
    val isFocused: Boolean = false,
    val isEnabled: Boolean = true,
    val visualTransformation: VisualTransformation = VisualTransformation.None,
    val onValueChange: (String, Any?) -> Unit = EmptyValueChangeHandler,
    val onFocusChange: (Boolean, Any?) -> Unit = NoOpFocusChangeHandler,
    val suggestions: List<String> = emptyList(),
    val trailingIcon: ActionButton? = null,
    val onClick: (() -> Unit)? = null,
    val onClear: (() -> Unit)? = null,
    val onDismissSuggestions: () -> Unit = NoOpAction
)
