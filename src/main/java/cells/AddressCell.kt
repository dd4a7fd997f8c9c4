package cells

import message.MessageContent

/**
 * The cell of an address row: the texts, the leading and closing icons and the tap action of a
 * message cell.
 */
typealias AddressCell = MessageContent
