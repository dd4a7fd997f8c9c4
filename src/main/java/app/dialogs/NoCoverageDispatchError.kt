/*
 * Error dialog event with fixed title and message resources; callers may pass onShownCallback and
 * onDismiss, each null by default, to override the base properties.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.coverage_dispatch_error_title,
    messageRes = R.string.coverage_dispatch_error_description
)
