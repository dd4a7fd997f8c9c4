package app.model

/**
 * Implementers provide both an id and the input field model.
 */
interface AddressInputModelProvider {
    val inputFieldModel: InputFieldModel
    val id: String
}
