/*
 * Validates each name edit with nameValidator and updates the form and toolbar to match. A valid
 * name is stored and makes the save item visible. An invalid one is shown with an error and hides
 * the save item.
 */
package app.favourites.edit

import app.result.Result.ResultError
import app.result.Result.ResultSuccess
import app.ui2.getFormattedString
import fi.taksitampere.mobile.R

internal class ValidateNameAction(
    private val viewModel: EditFavouriteViewModel
) : (String, Any?) -> Unit {
    override fun invoke(value: String, action: Any?) {
        when (viewModel.nameValidator.validate(value)) {
            is ResultSuccess -> {
                // update our fields and state
                viewModel.updateName(value)
                viewModel.screenState.postValue(
                    viewModel.screenState.value?.copy(
                        action = viewModel.createSaveMenuItem(true)
                    )
                )
            }
            is ResultError -> {
                // favourite.name keeps the last valid name here. The typed text stays in the field
                // beside the error message, which takes "30" as its format argument.
                viewModel.formState.value = viewModel.formState.value.copy(
                    value = value,
                    errorText = viewModel.getFormattedString(
                        R.string.favourite_detail_screen_name_error,
                        "30"
                    )
                )
                viewModel.screenState.postValue(
                    viewModel.screenState.value?.copy(
                        action = viewModel.createSaveMenuItem(false)
                    )
                )
            }
        }
    }
}
