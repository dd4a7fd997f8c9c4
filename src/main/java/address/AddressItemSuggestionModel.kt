/*
 * Address list suggestion row that pairs an address cell with its address type.
 */
package address

import cells.AddressCell
import app.ui.mapping.AddressType

data class AddressItemSuggestionModel(
  val id: String?,
  val cell: AddressCell,
  val type: AddressType
) : AddressItem
