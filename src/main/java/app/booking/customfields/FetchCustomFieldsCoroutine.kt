/*
 * Loads a booking's custom fields and turns them into the UI models that CustomFieldsList shows.
 * On success, invoke keeps the result as viewModel.draftBooking and maps each select or text field
 * to an InputFieldModel. That model's callbacks are action objects bound to the view model and the
 * domain field. An empty field list or an error ends the booking step instead. Typing into a
 * select field later runs updateSelectValue, which reads draftBooking for the options and rewrites
 * that field's entry in fieldsLiveData.
 */
package app.booking.customfields

import app.customfields.FetchBusinessCustomFieldsUseCase
import app.elrevio.domain.DomainSelectField
import app.elrevio.domain.DomainTextField
import app.model.CustomFieldSelectModel
import app.model.CustomFieldTextModel
import app.model.InputFieldModel
import app.result.Result

class FetchCustomFieldsCoroutine(private val viewModel: CustomFieldsViewModel) {

    suspend operator fun invoke() {
        val fetchBusinessCustomFieldsUseCase = viewModel.fetchBusinessCustomFieldsUseCase
        when (val result = fetchBusinessCustomFieldsUseCase.getFields()) {
            is Result.ResultSuccess -> {
                // This is stored before the mapping because the mapping below and each later
                // updateSelectValue call read the fields back through viewModel.draftBooking.
                viewModel.draftBooking = result.data
                if (result.data.fields.isNotEmpty()) {
                    val fields =
                        viewModel.draftBooking?.fields?.mapIndexed { index, booking ->
                            val isFirst = index == 0
                            when (booking) {
                                is DomainSelectField -> {
                                    // A required field gets an asterisk after its label, so a
                                    // required label Gate becomes the title "Gate *". Suggestions
                                    // start empty and are filled only by updateSelectValue.
                                    CustomFieldSelectModel(
                                        booking.id,
                                        InputFieldModel(
                                            title = if (booking.isRequired) "${booking.label} *" else booking.label,
                                            hint = booking.hintText,
                                            isFocused = isFirst,
                                            onValueChange = updateSelectValue(booking),
                                            onFocusChange = SelectFieldLambda(
                                                viewModel,
                                                booking
                                            ),
                                            suggestions = emptyList(),
                                            onClear = ClearFieldValueAction(
                                                viewModel,
                                                booking
                                            ),
                                            onDismissSuggestions = ResetFieldValueAction(
                                                viewModel,
                                                booking
                                            ),

                                            )
                                    )
                                }
                                is DomainTextField -> {
                                    CustomFieldTextModel(
                                        booking.id,
                                        InputFieldModel(
                                            title = if (booking.isRequired) "${booking.label} *" else booking.label,
                                            hint = booking.hintText,
                                            isFocused = isFirst,
                                            onValueChange = SetFieldValueAction(viewModel, booking),
                                            onClear = EmptyFieldValueAction(
                                                viewModel,
                                                booking
                                            ),

                                            )
                                    )
                                }
                                else -> {
                                    // mapNotNull drops these nulls, so the posted list can be
                                    // shorter than draftBooking.fields and its indices can differ
                                    // from the domain ones.
                                    null
                                }
                            }
                        }?.mapNotNull { it } ?: emptyList()
                    // postValue delivers later on the main thread, so fieldsLiveData.value may
                    // still hold the old list right after this call.
                    viewModel.fieldsLiveData.postValue(fields)
                    viewModel.updateVisibility(0)
                } else {
                    // A successful response with no fields skips the screen and ends the booking
                    // step, as an error does.
                    viewModel.finishBooking()
                }
            }
            is Result.ResultError -> {
                viewModel.finishBooking()
            }
        }
    }

    /**
     * Builds the onValueChange lambda for one select field and ignores its second argument. On
     * each change it copies the whole list, gives the matching entry the typed value and filtered
     * options, and posts the copy even when the id is not found. With options Red, Rose and Blue,
     * typing "r" gives Red and Rose, and typing "red" matches Red exactly and gives none.
     */
    private fun updateSelectValue(field: DomainSelectField): (String, Any?) -> Unit = { value: String, _: Any? ->
        val optionFilterItems =
            viewModel.draftBooking?.fields?.filterIsInstance<DomainSelectField>()
                ?.firstOrNull { it.id == field.id }?.values

        val customFields = viewModel.fieldsLiveData.value?.toMutableList()
        val customFieldPosition =
            viewModel.fieldsLiveData.value?.indexOfFirst { it.id == field.id } ?: -1
        if (customFieldPosition != -1) {
            customFields?.let {
                val item = it[customFieldPosition]
                // Only a select model at that position is updated; an entry of any other type
                // keeps its old value.
                if (item is CustomFieldSelectModel) {
                    // Keep the options starting with the typed value
                    var suggestions =
                        optionFilterItems?.filter { it.startsWith(value, ignoreCase = true) }
                            ?: emptyList()
                    // No suggestions once an option equals the typed value
                    if (suggestions.firstOrNull { option -> option.equals(value, ignoreCase = true) } != null) {
                        suggestions = emptyList()
                    }
                    // A copied model in a new list means observers receive a changed object rather
                    // than a mutated one.
                    it[customFieldPosition] = item.copy(
                        inputFieldModel = item.inputFieldModel.copy(
                            value = value,
                            suggestions = suggestions,
                        )
                    )
                }
            }
        }
        viewModel.fieldsLiveData.postValue(customFields)
    }
}
