/*
 * Abstract holder of optional dialog callbacks; each defaults to null and can be overridden by a
 * subclass.
 */
package app.dialogs

abstract class DialogActionsBase(
    open val onShown: (() -> Unit)? = null,
    open val onTextChanged: ((String) -> Unit)? = null,
    open val onPositive: (() -> Unit)? = null,
    open val onNegative: (() -> Unit)? = null,
    open val onDismiss: (() -> Unit)? = null
)
