package app.model

import app.ui.components.ActionButton

/**
 * A profile field row under the names the profile screen builds it with: [label] is the field's title, [description]
 * its subtitle (a hint under the value), [accessibilityText] what a screen reader reads for it (the row reads its
 * title, so it is not stored apart), [onClick] opens the field's edit screen.
 */
fun InputFieldModel(
    label: String,
    value: String?,
    accessibilityText: String,
    description: String? = null,
    trailingIcon: ActionButton? = null,
    onClick: (() -> Unit)? = null,
): InputFieldModel = InputFieldModel(
    title = label.ifEmpty { accessibilityText },
    subtitle = description,
    value = value,
    trailingIcon = trailingIcon,
    onClick = onClick,
)

/** A toolbar with a [title] and the [startAction] (back arrow) at its start. */
fun ToolbarModel(title: String, startAction: ActionButton): ToolbarModel =
    ToolbarModel(title = title, toolbarNavigationIconModel = startAction)
