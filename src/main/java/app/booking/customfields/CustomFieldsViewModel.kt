/*
 * Holds the custom field screen's state: a list of field UI models in fieldsLiveData, a toolbar
 * model mapped from that list, and draftBooking, the domain fields the list was built from. Each
 * edit copies the current list, swaps in a data-class copy of the one model whose id matches, and
 * posts the whole list, so observers and the toolbar mapping rerun on the change.
 * buildBookingRequest joins the two sources: it takes the field set from draftBooking and each
 * value from the UI model with the same id.
 */
package app.booking.customfields

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics.CancellationFlow
import app.customfields.FetchBusinessCustomFieldsUseCase
import app.filters.PrireTro
import app.elrevio.domain.DomainFields
import app.elrevio.domain.DomainSelectField
import app.elrevio.domain.DomainTextField
import app.model.AddressInputModelProvider
import app.model.CustomFieldSelectModel
import app.model.CustomFieldTextModel
import app.booking.domain.SubmitBookingUseCase
import app.tracking.AnalyticsScreen
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync

class CustomFieldsViewModel(
    app: Application,
    val fetchBusinessCustomFieldsUseCase: FetchBusinessCustomFieldsUseCase,
    val pricingRepository: PrireTro,
    private val analyticsTracker: CancellationFlow,
    val submitBookingUseCase: SubmitBookingUseCase,
    val onDismissAction: () -> Unit,
    val onFinishAction: () -> Unit
) : BaseViewModel(app) {

    /**
     * Ids are matched with indexOfFirst, so when two models share an id only the first one is
     * edited.
     */
    val fieldsLiveData: MutableLiveData<List<AddressInputModelProvider>> = MutableLiveData()

    /**
     * Recomputed on each posted list; ScreenStateMapper rebuilds the booking request every time to
     * decide whether OK is enabled.
     */
    val screenStateLiveData = fieldsLiveData.map(
        ScreenStateMapper(this)
    )

    var draftBooking: DomainFields? = null

    override fun onShown() {
        trackAsync(analyticsTracker, AnalyticsScreen.CUSTOM_FIELDS)
    }

    override fun requestDismiss() = onFinishAction()

    /** Shows the screen in the given state (0 content, 1 error, 2 loading). */
    fun setState(state: Int) = updateVisibility(state)

    /** Loads the business account's fields for the booking ([FetchCustomFieldsCoroutine]). */
    fun fetchData() {
        viewModelScope.launch(Dispatchers.IO) { FetchCustomFieldsCoroutine(this@CustomFieldsViewModel)() }
    }

    /** Goes on with the booking without the dialog: as after a submit, then closes. */
    fun finishBooking() {
        onDismissAction()
        onFinishAction()
    }

    /**
     * Only text models are changed. An unknown id, or a select model with this id, leaves the list
     * as it is, though it is still reposted; if the list was never set, null is posted.
     */
    fun setFieldValue(fieldId: String, selectedValue: String?) {
        val list = fieldsLiveData.value?.toMutableList()
        val index = fieldsLiveData.value?.indexOfFirst { it.id == fieldId } ?: -1
        if (index != -1) {
            val item = list?.get(index) as? CustomFieldTextModel
            item?.let {
                it.copy(inputFieldModel = it.inputFieldModel.copy(value = selectedValue))
                    .also { updated -> list?.set(index, updated) }
            }
        }
        fieldsLiveData.postValue(list)
    }

    // Offers the field's selectable values as suggestions only while the field has no value.
    fun clearSelection(fieldId: String) {
        val list = fieldsLiveData.value?.toMutableList()

        val values = draftBooking
            ?.fields
            ?.filterIsInstance<DomainSelectField>()
            ?.firstOrNull { it.id == fieldId }
            ?.values

        val index = fieldsLiveData.value?.indexOfFirst { it.id == fieldId } ?: -1
        if (index != -1) {
            val item = list?.get(index) as? CustomFieldSelectModel
            item?.let { customFieldSelect ->
                val suggestions = if (customFieldSelect.inputFieldModel.value.isNullOrBlank()) {
                    values ?: emptyList()
                } else {
                    emptyList()
                }
                val newInputModel = customFieldSelect.inputFieldModel.copy(suggestions = suggestions)
                val updated = customFieldSelect.copy(inputFieldModel = newInputModel)
                list?.set(index, updated)
            }
        }

        fieldsLiveData.postValue(list)
    }

    fun buildBookingRequest(): DomainFields {
        // Fields missing from the UI list get a null value, and field types other than select and
        // text are dropped. For example, draft [select a, text b] with only a = "x" in the UI
        // gives [a = "x", b = null]. With no draftBooking the request has no fields.
        val fieldsFromUi = draftBooking?.fields?.mapNotNull { field ->
            val selectedValue = fieldsLiveData.value
                ?.firstOrNull { it.id == field.id }
                ?.inputFieldModel
                ?.value

            when (field) {
                is DomainSelectField -> field.copy(value = selectedValue)
                is DomainTextField   -> field.copy(value = selectedValue)
                else             -> null
            }
        } ?: emptyList()
        return DomainFields(fields = fieldsFromUi)
    }
}
