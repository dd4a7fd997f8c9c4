/*
 * Handles a select field's selection-state callback; the second argument is ignored.
 */
package app.booking.customfields

import app.elrevio.domain.DomainSelectField
import app.model.CustomFieldSelectModel

class SelectFieldLambda(
    private val viewModel: CustomFieldsViewModel,
    private val fieldRef: DomainSelectField,
) : Function2<Boolean, Any?, Unit> {
    override fun invoke(selected: Boolean, value: Any?) {
        val id = fieldRef.id
        // false hides the suggestions exactly as ResetFieldValueAction does. true has
        // clearSelection offer all of the field's values if its value is blank, or none if it
        // already has a value.
        if (!selected) {
            val liveData = viewModel.fieldsLiveData
            val current = liveData.value
            val mutable = current?.toMutableList()
            val index = current?.indexOfFirst { it.id == id } ?: -1
            if (index != -1) {
                val existing = mutable?.get(index) as? CustomFieldSelectModel
                existing?.let { old ->
                    mutable?.set(
                        index,
                        old.copy(inputFieldModel = old.inputFieldModel.copy(suggestions = emptyList())),
                    )
                }
            }
            liveData.postValue(mutable)
        } else {
            viewModel.clearSelection(id)
        }
    }
}
