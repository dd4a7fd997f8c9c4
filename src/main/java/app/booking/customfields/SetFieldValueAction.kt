/*
 * Forwards text typed into a text field to setFieldValue under that field's id; the second
 * argument is ignored.
 */
package app.booking.customfields

import app.elrevio.domain.DomainTextField

class SetFieldValueAction(
    private val viewModel: CustomFieldsViewModel,
    private val fieldRef: DomainTextField,
) : Function2<String, Any?, Unit> {
    override fun invoke(input: String, unused: Any?) {
        viewModel.setFieldValue(fieldRef.id, input)
    }
}
