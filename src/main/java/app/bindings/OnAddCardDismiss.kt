package app.bindings

import payments.AddCardFlowNavigator

/** The add card form closed: the navigator finishes the add card screen. */
fun AddCardFlowNavigator.onAddCardDismiss() = onAddCardDismissed()
