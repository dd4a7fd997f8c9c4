package app.model

import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow

/**
 * The favourite screens' forms of the shared models: a text field given by its text, change action and clear
 * action; a primary button by its text and click; a toolbar with a text action and a left (back) button.
 */
fun InputFieldModel(
    title: String?,
    inputText: String?,
    action: ((String, Any?) -> Unit)? = null,
    onClearTextPressed: (() -> Unit)? = null,
): InputFieldModel = InputFieldModel(
    title = title,
    value = inputText,
    onValueChange = action ?: { _, _ -> },
    onClear = onClearTextPressed,
)

fun PrimaryButtonModel(text: String, onPrimaryButtonClicked: () -> Unit): PrimaryButtonModel =
    PrimaryButtonModel(title = text, onClick = onPrimaryButtonClicked)

fun ToolbarModel(title: String?, primaryButton: FeesInfoRow?, leftActionButton: ActionButton?): ToolbarModel =
    ToolbarModel(title = title, toolbarNavigationIconModel = leftActionButton, toolbarAction = primaryButton)
