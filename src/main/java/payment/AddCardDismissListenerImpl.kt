package payment

/** The add card screen's close (the form dismissed or its card saved) is heard by the screen's navigator. */
typealias AddCardDismissListenerImpl = payments.AddCardFlowNavigator
