/*
 * Delivery-form error dialog event with fixed title and message resources, carrying
 * caller-supplied positive and cancel callbacks.
 */
package app.dialogs

import fi.taksitampere.mobile.R

data class DeliveryUnavailableEvent(
    override val positiveAction: (() -> Unit)?,
    override val onCancel: (() -> Unit)?
) : ErrorDialogEvent(
    titleRes = R.string.delivery_form_error_message_title,
    messageRes = R.string.delivery_form_error_message_description
)
