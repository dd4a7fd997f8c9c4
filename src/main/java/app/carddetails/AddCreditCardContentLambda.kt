/*
 * Wraps the add-card field models, the save-button loading flag and the save callback so that
 * calling this composable passes them, in the same order, to CardDetailsContent.
 */
package app.carddetails

import androidx.compose.runtime.Composable
import app.model.InputFieldModel

class AddCreditCardContentLambda(
    private val cardNumberState: InputFieldModel,
    private val expirationState: InputFieldModel,
    private val cvcState: InputFieldModel,
    private val nameState: InputFieldModel,
    private val countryState: InputFieldModel,
    private val postalCodeState: InputFieldModel,
    private val isSaveButtonLoading: Boolean,
    private val onSave: () -> Unit,
) {

    /**
     * The values are captured at construction and reused on every call, so showing different
     * models needs a new instance.
     */
    @Composable
    operator fun invoke() {
        CardDetailsContent(
            cardNumberState,
            expirationState,
            cvcState,
            nameState,
            countryState,
            postalCodeState,
            isSaveButtonLoading,
            onSave,
        )
    }
}
