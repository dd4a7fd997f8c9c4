package com.belronex.passengerapp.presentation.base

import android.content.Context
import androidx.lifecycle.LifecycleOwner

/**
 * Binds the toast, simple dialog and navigation events to handlers built from this context;
 * observers end when lifecycleOwner is destroyed.
 */
fun BaseViewModel.observeDialogs(
    context: Context,
    lifecycleOwner: LifecycleOwner
) {
    messageEvent.observe(lifecycleOwner, ToastMessageHandler(context))

    dialogEvent.observe(lifecycleOwner, SimpleDialogEventHandler(context))

    navigationEvent.observe(lifecycleOwner, DialogEventHandler(context))
}

fun BaseViewModel.observeMessages(
    context: Context,
    lifecycleOwner: LifecycleOwner
) {
    // Only the loader input event is observed here, shown through a popup handler.
    loaderInputEvent.observe(lifecycleOwner, PopupEventHandler(context))
}
