/*
 * Connects a BaseViewModel's events to UI handlers. Every handler gets the same context, which may
 * be null, and each one is observed for the lifetime of the given lifecycle owner.
 */
package com.belronex.passengerapp.presentation.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

fun observeDialogs(
    viewModel: BaseViewModel,
    context: Context?,
    lifecycleOwner: LifecycleOwner
) {
    viewModel.messageEvent.observe(lifecycleOwner, ToastMessageHandler(context))

    viewModel.dialogEvent.observe(lifecycleOwner, SimpleDialogEventHandler(context))

    viewModel.navigationEvent.observe(lifecycleOwner, DialogEventHandler(context))
}

fun observeMessages(
    viewModel: BaseViewModel,
    context: Context?,
    lifecycleOwner: LifecycleOwner
) {
    // This function observes loader inputs only, so callers that also want toasts and dialogs must
    // call observeDialogs as well.
    viewModel.loaderInputEvent.observe(lifecycleOwner, PopupEventHandler(context))
}
