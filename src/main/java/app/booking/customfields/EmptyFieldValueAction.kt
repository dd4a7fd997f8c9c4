/*
 * Clears a text field by setting its value to "" rather than null, and buildBookingRequest then
 * sends that "".
 */
package app.booking.customfields

import app.elrevio.domain.DomainTextField

class EmptyFieldValueAction(
    private val viewModel: CustomFieldsViewModel,
    private val fieldRef: DomainTextField,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.setFieldValue(fieldRef.id, "")
    }
}
