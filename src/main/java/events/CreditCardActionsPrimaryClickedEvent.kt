package events

/**
 * The primary action of the credit card actions sheet (add a card) was tapped: AddCardTapped.
 */
typealias CreditCardActionsPrimaryClickedEvent = AddCardTapped
