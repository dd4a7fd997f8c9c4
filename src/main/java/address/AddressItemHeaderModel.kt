/*
 * Address list row that holds an optional id and a message content cell.
 */
package address

import message.MessageContent

data class AddressItemHeaderModel(val id: String? = null, val cell: MessageContent) : AddressItem
