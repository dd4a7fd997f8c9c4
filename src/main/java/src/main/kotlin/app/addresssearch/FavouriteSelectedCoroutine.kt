/*
 * Selects the address held by a chosen favourite suggestion through onAddressSelected.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteFavourite

internal suspend fun SearchAddressViewModel.favouriteSelectedCoroutine(item: AddressAutoCompleteFavourite) {
                    onAddressSelected(item.favourite.address)
                }
