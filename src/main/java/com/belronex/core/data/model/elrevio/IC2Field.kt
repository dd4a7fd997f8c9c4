package com.belronex.core.data.model.elrevio

/**
 * A custom field a business account asks for on its bookings (GET
 * /v1/business-account-fields/{businessAccountId}): a free text or a choice from values.
 */
data class IC2Field(
    val id: String? = null,
    val active: Boolean? = null,
    val type: IC2FieldType? = null,
    val title: String? = null,
    val description: String? = null,
    val validation: IC2FieldValidation? = null,
    val values: List<String>? = null,
)

/**
 * What the backend checks of a field's value.
 */
data class IC2FieldValidation(
    val required: Boolean? = null,
)
