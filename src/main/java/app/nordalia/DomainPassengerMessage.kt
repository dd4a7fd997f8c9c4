/*
 * Holds one passenger message: its type, title and body text.
 */
package app.nordalia

data class DomainPassengerMessage(val type: DomainPassengerMessageType, val title: String, val text: String)
