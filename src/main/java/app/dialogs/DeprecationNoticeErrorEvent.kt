/*
 * Deprecation notice dialog with its own action label and cancelable set to false; the caller
 * supplies the positive action and the on-shown callback.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class DeprecationNoticeErrorEvent(
    override val positiveAction: (() -> Unit)?,
    override val onShownCallback: (() -> Unit)?
): ErrorDialogEvent(
    titleRes = R.string.deprecation_notice_title,
    messageRes = R.string.deprecation_notice_description,
    actionRes = R.string.deprecation_notice_cta,
    cancelable = false
)
