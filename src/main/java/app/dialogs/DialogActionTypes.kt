package app.dialogs

/**
 * Callback types of the dialog events; each may be null, meaning nothing happens for that case.
 */
typealias OnShownAction = (() -> Unit)?
typealias OnTextChangedAction = ((String) -> Unit)?
typealias OnPositiveAction = (() -> Unit)?
typealias OnPositiveActionConfirmDialog = ((Boolean) -> Unit)?
typealias OnOptionalAction = (() -> Unit)?
typealias OnCancelAction = (() -> Unit)?
typealias OnDismissAction = (() -> Unit)?
