/*
 * Pairs an id with an InputFieldModel, supplying both AddressInputModelProvider members as
 * data-class properties.
 */
package app.model

data class CustomFieldSelectModel(
    override val id: String,
    override val inputFieldModel: InputFieldModel
) : AddressInputModelProvider
