/*
 * Selects the address held by a chosen recent suggestion through onAddressSelected.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteRecent

internal suspend fun SearchAddressViewModel.recentSelectedCoroutine2(item: AddressAutoCompleteRecent) {
                    onAddressSelected(item.recent.address)
                }
