package app.booking.customfields

import app.elrevio.domain.DomainFields
import app.elrevio.domain.DomainSelectField
import app.elrevio.domain.DomainTextField
import app.filters.PrireTro

/**
 * Accepts the custom field values when every required field has a value and every select field's
 * value (when given) is one of its choices; this enables the dialog's OK action.
 */
class RequiredFieldsFilter : PrireTro {
    override fun accepts(bookingDetails: DomainFields): Boolean = bookingDetails.fields.all { field ->
        val value = field.value?.trim().orEmpty()
        when (field) {
            is DomainSelectField -> if (value.isEmpty()) !field.isRequired else field.values.any { it.equals(value, ignoreCase = true) }
            is DomainTextField -> value.isNotEmpty() || !field.isRequired
            else -> true
        }
    }
}
