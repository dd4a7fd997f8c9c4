package app.dialogs

// Forwards the boolean result to the owner's callback, if one is set.
class BooleanCallbackAdapter(val owner: ConfirmDialogEvent): (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        // Does nothing when the owner has no onPositiveAction.
        owner.onPositiveAction?.invoke(value)
    }
}
