/*
 * Handles a create-delivery request. It tracks an analytics event, then marks each empty required
 * field with an inline error hint. Only when all three fields are filled does it launch
 * PrepareDeliveryRequestCoroutine on the IO dispatcher. Hints are written back every time, so a
 * field that has since been filled loses its old hint.
 */
package app.delivery3

import androidx.lifecycle.viewModelScope
import app.analytics.events.ImmediateDeliveryEvents
import app.analytics.events.ScheduledDeliveryEvents
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RequestCreateDeliveryReference(private val viewModel: app.delivery3.DeliveryOrderViewModelImpl) : () -> Unit {
    override fun invoke() {
        // A non-null scheduledTime picks the scheduled event; otherwise the elvis falls back to
        // the immediate event, so exactly one event is tracked.
        val event =
            (if (viewModel.scheduledTime != null) ScheduledDeliveryEvents.event else null)
                ?: ImmediateDeliveryEvents.event
        trackAsync(viewModel, viewModel.eventSink, event)


        // Null or empty text counts as missing, but whitespace-only text counts as filled. For
        // example, an empty name with both addresses set leaves only nameHint non-null.
        val pickupHint =
            if (viewModel.pickupForm.value.value.isNullOrEmpty()) viewModel.getAppString(R.string.delivery_form_inline_error_message) else null

        val destinationHint =
            if (viewModel.destinationForm.value.value.isNullOrEmpty()) viewModel.getAppString(R.string.delivery_form_inline_error_message) else null

        val nameHint =
            if (viewModel.nameForm.value.value.isNullOrEmpty()) viewModel.getAppString(R.string.delivery_form_inline_error_message) else null

        viewModel.pickupForm.value = viewModel.pickupForm.value.copy(hint = pickupHint)

        viewModel.destinationForm.value = viewModel.destinationForm.value.copy(hint = destinationHint)

        viewModel.nameForm.value = viewModel.nameForm.value.copy(hint = nameHint)

        // Any non-null hint blocks the request; the hints are already shown, so the user sees
        // which field stopped it.
        if (pickupHint == null && destinationHint == null && nameHint == null) {
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                PrepareDeliveryRequestCoroutine(viewModel).invoke()
            }
        }
    }
}
