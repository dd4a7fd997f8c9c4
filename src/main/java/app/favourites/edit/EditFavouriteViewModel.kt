/*
 * Holds the edit-favourite screen's state and runs the save and delete flows. Both flows work on
 * the favourite field: updateName writes into it, saveChanges sends it to nameStore, and
 * DeleteFavouriteJob sends it to deleteFavourite. Each flow calls updateVisibility(2), runs its
 * use case on the IO dispatcher and calls updateVisibility(0) on error. The loader is hidden in a
 * completion handler after either flow. Toolbar and button state go through LiveData, while the
 * two form fields are Compose states.
 */
package app.favourites.edit

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import app.bindings.DismissFavouriteRef2
import app.bindings.GoToEditFavouriteAddressRef
import app.bindings.OnBackFromEditFavouriteRef1
import app.bindings.OnBackFromEditFavouriteRef2
import app.model.InputFieldModel
import app.model.ToolbarModel
import app.analytics.FavouriteEditViewed
import app.favourites.edit.EditFavouriteDeleteSelectedCoroutine
import app.ui2.getAppString
import app.core.OneShotEvent
import app.model.PrimaryButtonModel
import favourites2.DeleteFavouriteUseCase
import favourites2.DeleteFavouriteUseCaseImpl
import app.favourites.update.NameStore
import app.favourites.update.NameStoreImpl
import app.ui.components.FeesInfoRow
import app.result.UiState.UiError
import app.result.UiState.UiIdle
import app.tracking.AnalyticsTracker
import app.tracking.AnalyticsTrackerImpl
import app.validation.ErrorMapper
import app.validation.ErrorMapperImpl
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EditFavouriteViewModel(
    application: Application,
    onCancel: OnBackFromEditFavouriteRef1,
    onSaved: OnBackFromEditFavouriteRef2,
    onDeleted: DismissFavouriteRef2,
    onTypeSelected: GoToEditFavouriteAddressRef,
    nameStore: NameStoreImpl,
    deleteFavourite: DeleteFavouriteUseCaseImpl,
    nameValidator: ErrorMapperImpl,
    dispatcherProvider: AnalyticsTrackerImpl,
) : BaseViewModel(application) {
    // the favourite being edited
    var favourite: DomainFavourite? = null

    /**
     * The constructor implementations are exposed as plain function types and interfaces, so the
     * Ref arguments must themselves be callable as () -> Unit or as (DomainFavouriteType?) ->
     * Unit.
     */
    val onCancel: () -> Unit = onCancel
    val onSaved: () -> Unit = onSaved
    val onDeleted: () -> Unit = onDeleted
    val onTypeSelected: (DomainFavouriteType?) -> Unit = onTypeSelected
    val nameStore: NameStore = nameStore
    val deleteFavourite: DeleteFavouriteUseCase = deleteFavourite
    val nameValidator: ErrorMapper = nameValidator
    val dispatcherProvider: AnalyticsTracker = dispatcherProvider

    val screenState = MutableLiveData<ToolbarModel>()
    val nameFieldState = MutableLiveData<PrimaryButtonModel>()
    val formState = mutableStateOf(InputFieldModel())
    val initialFormState = mutableStateOf(InputFieldModel())
    internal val deleteResult = MutableLiveData<OneShotEvent<EditFavouriteResult>>()
    internal val deleteRequest = MutableLiveData<OneShotEvent<NoOpMarker>>()

    override fun onShown() {
        viewModelScope.launch(Dispatchers.IO) {
            dispatcherProvider.track(FavouriteEditViewed)
        }
    }

    override fun requestDismiss() {
        onCancel()
    }

    /**
     * The save menu item runs saveChanges when clicked. Callers pass false while a save is in
     * flight or the name is invalid, and pass true when the name may be saved.
     */
    fun createSaveMenuItem(visible: Boolean): FeesInfoRow {
        return FeesInfoRow(
            label = getAppString(R.string.generic_menu_save),
            visible = visible,
            onClickListener = ::saveChanges
        )
    }

    /**
     * A null name leaves favourite.name untouched but still clears the field's value and error. An
     * empty string, as sent by ClearNameAction, blanks both.
     */
    fun updateName(name: String?) {
        if (name != null) {
            favourite?.name = name
        }
        formState.value = formState.value.copy(
            value = name,
            errorText = null
        )
    }

    /**
     * Does nothing when no favourite is set. The save item is hidden while the update runs and is
     * restored only on UiError, so any other non-idle result leaves it hidden.
     */
    private fun saveChanges() {
        favourite?.let {
            updateVisibility(2)
            // If screenState holds no value yet, copy is skipped and null is posted.
            screenState.postValue(
                screenState.value?.copy(
                    action = createSaveMenuItem(false)
                )
            )
            viewModelScope.launch(Dispatchers.IO) {
                when (nameStore.updateFavouriteName(it)) {
                    is UiIdle -> onSaved()
                    is UiError -> {
                        updateVisibility(0)
                        screenState.postValue(
                            screenState.value?.copy(
                                action = createSaveMenuItem(true)
                            )
                        )
                    }

                    else -> {}
                }
            }.invokeOnCompletion {
                // This runs after success, error or cancellation alike, so the loader is hidden
                // whatever the outcome.
                loaderEvent.postValue(OneShotEvent(HideLoader))
            }
        }
    }

    /**
     * deleteRequest is posted straight away without waiting for the launched coroutine, so
     * observers may see it before EditFavouriteDeleteSelectedCoroutine has run.
     */
    fun onDeleteSelected() {
        viewModelScope.launch(Dispatchers.IO) {
            EditFavouriteDeleteSelectedCoroutine(this@EditFavouriteViewModel).invokeSuspend()
        }
        deleteRequest.postValue(OneShotEvent(NoOpMarker))
    }

}
