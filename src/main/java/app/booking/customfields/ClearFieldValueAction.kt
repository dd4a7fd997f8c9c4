/*
 * Empties a select field's value and its suggestions in the screen's field list. After a short
 * pause on a background coroutine, it has the view model recompute that field's suggestions, which
 * for the now blank value are all of the field's selectable values.
 */
package app.booking.customfields

import androidx.lifecycle.viewModelScope
import app.elrevio.domain.DomainSelectField
import app.model.CustomFieldSelectModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ClearFieldValueAction(
    private val viewModel: CustomFieldsViewModel,
    private val fieldRef: DomainSelectField,
) : Function0<Unit> {
    override fun invoke() {
        val id = fieldRef.id
        val liveData = viewModel.fieldsLiveData
        val current = liveData.value
        val mutable = current?.toMutableList()
        val index = liveData.value?.indexOfFirst { it.id == id } ?: -1
        if (index != -1) {
            val existing = mutable?.get(index) as? CustomFieldSelectModel
            existing?.let { old ->
                mutable?.set(
                    index,
                    old.copy(inputFieldModel = old.inputFieldModel.copy(value = "", suggestions = emptyList())),
                )
            }
        }
        liveData.postValue(mutable)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // postValue applies the emptied list later on the main thread, while clearSelection
            // reads fieldsLiveData.value; the pause lets clearSelection see the blank value.
            delay(100L)
            viewModel.clearSelection(id)
        }
    }
}
