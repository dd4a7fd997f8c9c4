/*
 * Abstract base for dialog events whose defaults give a short, dismissible dialog with no text and
 * no callbacks. Text can come as a resource id or as a String, and both are nullable.
 */
package app.dialogs

abstract class DialogEventBase(
    open val length: SomeLength = SomeLength.SHORT,
    open val dismissible: Boolean = true,
    open val messageRes: Int? = null,
    open val title: String? = null,
    open val titleRes: Int? = null,
    open val message: String? = null,
    open val positiveAction: (() -> Unit)? = null,
    open val negativeAction: (() -> Unit)? = null,
    open val onResult: ((DialogResult) -> Unit)? = null
)
