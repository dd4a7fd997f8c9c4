/*
 * Holds the add-card screen state as one immutable snapshot: the toolbar, the save-button loading
 * flag and the input field models.
 */
package app.carddetails

import app.model.InputFieldModel
import app.model.ToolbarModel

/**
 * Card number, expiry and CVC get a model by default, while name, country and postal code stay
 * null unless supplied.
 */
data class AddCreditCardScreenState(
    val toolbarModel: ToolbarModel = ToolbarModel(),
    val isSaveButtonLoading: Boolean = false,
    val cardNumberState: InputFieldModel = InputFieldModel(),
    val expirationState: InputFieldModel = InputFieldModel(),
    val cvcState: InputFieldModel = InputFieldModel(),
    val nameState: InputFieldModel? = null,
    val countryState: InputFieldModel? = null,
    val postalCodeState: InputFieldModel? = null,
)
