/*
 * Holds the editable first and last names and keeps the save button's enabled and loading flags in
 * step with them. Each setter updates the field state and the cached profile, then recomputes
 * isSaveEnabled from the profile's names rather than from the fields. onRequestSaveNames hands the
 * current profile to SaveNamesCoroutine on the IO dispatcher. The button model is updated by
 * copying it, never by changing it in place.
 */
package renvonix

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.components.ActionButton
import aw.toTitleText
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import app.domain.user.DomainUser
import kl.SaveNamesUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lg.CancellationFlow
import app.validation.NameValidator
import app.userprofile2.UserProfileSource
import app.core.letBothNonNull
import app.analytics.UpdateNameFailed
import app.analytics.UpdateNameSelected
import app.analytics.UpdateNameViewed
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui2.getAppString

class RenvoNixViewModel(
    application: Application,
    val updateNamesUseCase: NameValidator,
    val getProfileUseCase: UserProfileSource,
    val saveNamesUseCase: SaveNamesUseCase,
    val errorMessenger: CancellationFlow,
    val onSaved: () -> Unit,
    val onClosed: () -> Unit,
) : BaseViewModel(application) {

    /**
     * The setters write names into this object and SaveNamesCoroutine saves it, so edited values
     * reach the save only through it.
     */
    var profile: DomainUser? = null

    internal val firstNameState = mutableStateOf(InputFieldModel())

    internal val lastNameState = mutableStateOf(InputFieldModel())

    internal val topBarState = MutableLiveData<ToolbarModel>()

    internal val saveButtonState = MutableLiveData<PrimaryButtonModel>()

    /**
     * Runs after the property initializers above, so both LiveData fields exist when they receive
     * their first values.
     */
    init {
        topBarState.value = ToolbarModel(
            title = toTitleText(this.getAppString(R.string.edit_name_title)),
            navigationIconModel = ActionButton(
                drawable = R.drawable.ic_arrow_left,
                onClick = ::requestDismiss
            ),
        )
        saveButtonState.value = PrimaryButtonModel(
            title = this.getAppString(R.string.generic_save),
            isEnabled = isSaveEnabled(),
            isLoading = false,
            onClick = ::onRequestSaveNames
        )
    }

    override fun onShown() {
        trackAsync(errorMessenger, UpdateNameViewed)
    }

    override fun requestDismiss() {
        onClosed()
    }

    fun setFirstName(name: String) {
        firstNameState.value = firstNameState.value.copy(value = name)
        // With no profile loaded, the name is kept only in the field state.
        profile?.firstName = name
        // Copies the current model, changing only isEnabled; postValue delivers it to observers
        // later on the main thread.
        saveButtonState.postValue(
            saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    fun setLastName(name: String) {
        lastNameState.value = lastNameState.value.copy(value = name)
        profile?.lastName = name
        saveButtonState.postValue(
            saveButtonState.value?.copy(isEnabled = isSaveEnabled()))
    }

    fun isSaveEnabled(): Boolean {
        // The ?: false treats a null result from letBothNonNull as disabled.
        return letBothNonNull(profile?.firstName, profile?.lastName) { firstName, lastName ->
            updateNamesUseCase.isValid(firstName, lastName)
        } ?: false
    }

    fun onRequestSaveNames() {
        saveButtonState.postValue(
            saveButtonState.value?.copy(isLoading = true))
        trackAsync(errorMessenger, UpdateNameSelected)
        // Kept in a local so the null check holds inside the coroutine even if profile is
        // reassigned meanwhile.
        val pr: DomainUser? = profile
        if (pr != null) {
            viewModelScope.launch(Dispatchers.IO) {
              SaveNamesCoroutine(this@RenvoNixViewModel, pr)()
            }.invokeOnCompletion {
                saveButtonState.postValue(saveButtonState.value?.copy(isLoading = false))
            }
        } else {
            trackAsync(errorMessenger, UpdateNameFailed)
        }
    }

}
