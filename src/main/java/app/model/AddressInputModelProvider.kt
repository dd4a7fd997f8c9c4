package app.model

/**
 * Implementers provide both an id and a way to build the input field model.
 */
interface AddressInputModelProvider {
    fun getInputFieldModel(): InputFieldModel
    val id: String
}
