package app.model

/**
 * An input field built under the profile name screen's names: [label] is its title, [text] its
 * value, [placeholderText] its hint, [textUpdater] its change handler and [clearHandler] its clear.
 */
fun InputFieldModel(
    label: String?,
    text: String?,
    placeholderText: String?,
    textUpdater: (String, Any?) -> Unit,
    clearHandler: () -> Unit,
): InputFieldModel = InputFieldModel(
    title = label,
    value = text,
    hint = placeholderText,
    onValueChange = textUpdater,
    onClear = clearHandler,
)
