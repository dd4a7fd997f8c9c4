/*
 * Same shape as NoCoverageDispatchError but with the native coverage title and message resources;
 * both callbacks default to null.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class NoCoverageNativeError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.coverage_error_native_title,
    messageRes = R.string.coverage_error_native_description
)
