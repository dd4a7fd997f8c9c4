/*
 * Pairs an input field with an optional action button and an address-set flag.
 */
package app.model

import app.ui.components.ActionButton

data class AddressInputFieldModel(
    val inputFieldModel: InputFieldModel,
    val action: ActionButton? = null,
    val isAddressSet: Boolean = false
)
