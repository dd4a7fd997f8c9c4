/*
 * Offers Edit and Delete actions for a favourite chosen elsewhere, and carries them out. The host
 * sets selectedFavourite before an action is tapped. Each action logs an analytics event picked by
 * the favourite's type. Edit then hands the favourite to onEdit and closes the sheet. Delete first
 * posts a confirmation dialog, and that dialog's callback runs the deletion off the main thread.
 * Progress and results reach the UI through the inherited dialog, loader and message events and
 * through deleteState.
 */
package favourites.actions

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresses.ui.AbstractAddressSearchViewModel
import app.booking.ContentAction
import app.core.OneShotEvent
import app.dialogs.DeleteFavouriteConfirmationEvent
import app.dialogs.GenericDialogErrorEvent
import app.model.ListItemActionModel
import app.model.ListItemActionType
import app.result.UiState
import app.ui2.getAppString
import app.ui.components.ActionButton
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoader
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import com.belronex.passengerapp.presentation.base.trackAsync
import favourites2.DeleteFavouriteUseCase
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import analytics.AnalyticsTracker
import events.ConfirmDeleteCustomFavourite
import events.ConfirmDeleteHomeFavourite
import events.ConfirmDeleteWorkFavourite
import events.DeleteCustomFavourite
import events.DeleteHomeFavourite
import events.DeleteWorkFavourite
import events.EditCustomFavourite
import events.EditHomeFavourite
import events.EditWorkFavourite

class HistoryFavouriteActionsViewModel(
    application: Application,
    onFavouriteActionsDismissed: () -> Unit,
    private val onEdit: (ContentAction.EditFavourite) -> Unit,
    private val deleteUseCase: DeleteFavouriteUseCase,
    private val snackbarHelper: AnalyticsTracker,
) : AbstractAddressSearchViewModel(
    application,
    onFavouriteActionsDismissed,
) {
    /**
     * While this is null, no analytics are sent and edit does nothing. Delete still shows the
     * confirmation dialog, but confirming it does nothing.
     */
    var selectedFavourite: DomainFavourite? = null

    private val editAction = ListItemActionModel(
        text = getAppString(R.string.edit_label),
        onClick = ::onEditFavourite,
        icon = ActionButton(icon = R.drawable.ic_edit),
        type = ListItemActionType.EDIT,
    )

    private val deleteAction = ListItemActionModel(
        text = getAppString(R.string.delete_label),
        onClick = ::onDeleteFavourite,
        icon = ActionButton(icon = R.drawable.ic_trash),
        type = ListItemActionType.DELETE
    )

    /**
     * The same two actions are always offered, edit before delete, whatever favourite is selected.
     */
    override fun currentAddresses(): List<ListItemActionModel> {
        return listOf(
            editAction,
            deleteAction,
        )
    }

    /**
     * Tapping delete only logs the tap and asks for confirmation. The favourite is removed in
     * onDeleteConfirmation once the dialog calls back.
     */
    private fun onDeleteFavourite() {

        // A type outside HOME, WORK and CUSTOM, or no selection at all, maps to null and skips
        // tracking.
        val deleteAsync = when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> DeleteHomeFavourite
            DomainFavouriteType.WORK -> DeleteWorkFavourite
            DomainFavouriteType.CUSTOM -> DeleteCustomFavourite
            else -> null
        }
        deleteAsync?.let {
            trackAsync(snackbarHelper, deleteAsync)
        }

        val event = DeleteFavouriteConfirmationEvent(::onDeleteConfirmation)
        dialogEvent.postValue(OneShotEvent(event))
    }

    /**
     * NoFavouriteState is posted after every launched delete attempt, whether the use case
     * succeeded or failed. Observers should not read it as proof that the favourite was removed.
     */
    val deleteState = MutableLiveData<OneShotEvent<NoFavouriteState>>()

    private fun onEditFavourite() {
        val editAsync = when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> EditHomeFavourite
            DomainFavouriteType.WORK -> EditWorkFavourite
            DomainFavouriteType.CUSTOM -> EditCustomFavourite
            else -> null
        }
        editAsync?.let {
            trackAsync(snackbarHelper, editAsync)
        }
        // The favourite is forwarded before requestDismiss2 is called. With no selection, neither
        // happens.
        selectedFavourite?.let {
            onEdit(ContentAction.EditFavourite(it))
            requestDismiss2()
        }
    }

    private fun onDeleteConfirmation() {

        val deleteAsync = when (selectedFavourite?.type) {
            DomainFavouriteType.HOME -> ConfirmDeleteHomeFavourite
            DomainFavouriteType.WORK -> ConfirmDeleteWorkFavourite
            DomainFavouriteType.CUSTOM -> ConfirmDeleteCustomFavourite
            else -> null
        }
        deleteAsync?.let {
            trackAsync(snackbarHelper, deleteAsync)
        }

        // selectedFavourite is captured once as fav, so the coroutine deletes the favourite that
        // was selected at confirmation even if the field changes later.
        selectedFavourite?.let { fav ->
            loaderEvent.postValue(OneShotEvent(DeleteFavouriteLoader))
            // The delete runs on Dispatchers.IO, off the main thread, which is why results are
            // sent with postValue.
            viewModelScope.launch(Dispatchers.IO) {
                // Only UiError produces a visible message. UiIdle and every other state are
                // ignored here.
                when (val result = deleteUseCase.deleteFavourite(fav)) {
                    is UiState.UiIdle -> {}
                    is UiState.UiError -> {
                        messageEvent.postValue(OneShotEvent(GenericDialogErrorEvent()))
                    }
                    else -> {}
                }
            }.invokeOnCompletion {
                // invokeOnCompletion runs whether the job finishes normally, fails or is
                // cancelled. The loader is hidden, deleteState is posted and the sheet is closed
                // in every case.
                loaderEvent.postValue(OneShotEvent(HideLoader))
                deleteState.postValue(OneShotEvent(NoFavouriteState))
                requestDismiss2()
            }
        }

    }

}
