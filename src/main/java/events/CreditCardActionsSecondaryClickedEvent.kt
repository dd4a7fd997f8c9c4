package events

/**
 * The secondary action of the credit card actions sheet (dismiss it) was tapped: DismissCardTapped.
 */
typealias CreditCardActionsSecondaryClickedEvent = DismissCardTapped
