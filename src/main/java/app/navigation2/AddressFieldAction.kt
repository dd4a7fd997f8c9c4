package app.navigation2

import com.belronex.core.presentation.AddressFieldType

/**
 * Opens the address search from the offer screen for [type] ([AddressFieldRunnable]); with
 * [isSearch] false it is the no-coverage error screen for that field.
 */
class AddressFieldAction(isSearch: Boolean, type: AddressFieldType?, host: NavigationHost) :
    NavigationStep(AddressFieldRunnable(isSearch, type, host), "AddressFieldAction")
