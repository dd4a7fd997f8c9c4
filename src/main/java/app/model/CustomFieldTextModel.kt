/*
 * Same shape as the select model: an id plus an InputFieldModel, overriding both
 * AddressInputModelProvider members.
 */
package app.model

data class CustomFieldTextModel(
    override val id: String,
    override val inputFieldModel: InputFieldModel
) : AddressInputModelProvider
