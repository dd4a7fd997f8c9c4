/*
 * Hides a select field's suggestion list but keeps its value: the matching select model gets an
 * empty suggestions list and the copied list is posted. An unknown id or a non-select model leaves
 * the list unchanged, but it is still reposted.
 */
package app.booking.customfields

import app.elrevio.domain.DomainSelectField
import app.model.CustomFieldSelectModel

class ResetFieldValueAction(
    private val viewModel: CustomFieldsViewModel,
    private val fieldRef: DomainSelectField,
) : Function0<Unit> {
    override fun invoke() {
        val id = fieldRef.id
        val liveData = viewModel.fieldsLiveData
        val mutable = liveData.value?.toMutableList()
        val index = liveData.value?.indexOfFirst { it.id == id } ?: -1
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
    }
}
