/*
 * Builds the action list for a card's action sheet and carries out card deletion. currentAddresses
 * offers delete only while selectedCard is set and removable. Tapping delete records an analytics
 * event and posts a confirmation dialog. Confirming records a second event, shows a loader and
 * deletes the card on the IO dispatcher. Whatever the outcome, completion hides the loader, posts
 * a dismiss state and calls requestDismiss2.
 */
package app.payments.card

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.addresses.ui.AbstractAddressSearchViewModel
import app.analytics.PaymentMethodDeleteConfirmSelected
import app.analytics.PaymentMethodDeleteSelected
import app.ui.components.ActionButton
import app.cards.ConfigurationHelper
import app.core.OneShotEvent
import app.dialogs.CardDeletionConfirmationEvent
import app.dialogs.GenericDialogErrorEvent
import app.flows.CancellationFlow
import app.model.ListItemActionModel
import app.model.ListItemActionType
import app.result.UiState
import app.ui2.getAppString
import app.payment.display.isRemovable
import com.belronex.core.domain.model.payment.DomainCard
import com.belronex.passengerapp.presentation.base.DeleteCardLoader
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as LoaderDismiss
import com.belronex.passengerapp.presentation.base.trackAsync
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel for the credit card actions bottom sheet; offers deleting the selected card.
 */
open class CreditCardActionsViewModel(
    application: Application,
    requestDismiss: () -> Any?,
    cardRepository: ConfigurationHelper,
    private val navigator: CancellationFlow
) :
    AbstractAddressSearchViewModel(application, { requestDismiss() }) {

    /**
     * Kept as a property so the delete confirmation can reach it.
     */
    private val cardRepository: ConfigurationHelper = cardRepository

    // Receives one event after each delete attempt finishes, whether it succeeded or failed.
    val dialogState: MutableLiveData<OneShotEvent<CreditCardActionsDismissState>> = MutableLiveData()
    // Must be set before currentAddresses is read. While it is null, the list is empty and
    // confirming does nothing.
    var selectedCard: DomainCard? = null

    // Built once per ViewModel. onClick is a bound reference, so taps reach this instance's
    // onDeleteCard.
    private val deleteAction =
        ListItemActionModel(
            text = getAppString(R.string.generic_delete),
            onClick = ::onDeleteCard,
            icon = ActionButton(icon = R.drawable.ic_trash),
            type = ListItemActionType.DELETE,
        )

    // Returns a new list on each call, so a later change to selectedCard only shows after this is
    // called again.
    public final override fun currentAddresses(): List<ListItemActionModel> {
        val actions = arrayListOf<ListItemActionModel>()
        selectedCard?.let {
            if (it.isRemovable()) {
                actions += deleteAction
            }
        }

        return actions
    }

    private fun onDeleteCard() {
        onSecondaryClick()
        dialogEvent.postValue(
            OneShotEvent(
                CardDeletionConfirmationEvent(
                    positiveAction = ::onDeleteConfirmation,
                )
            )
        )
    }

    // selectedCard is read at confirmation time, not when the dialog was posted, so whichever card
    // is set then is the one deleted.
    private fun onDeleteConfirmation() {
        onPrimaryClick()
        selectedCard?.let { card ->
            loaderEvent.postValue(OneShotEvent(DeleteCardLoader))
            viewModelScope.launch(Dispatchers.IO) {
                // An error result posts a generic error dialog. The sheet is still dismissed
                // afterwards by the completion handler.
                when (cardRepository.deleteCard(card)) {
                    is UiState.UiIdle -> {}
                    is UiState.UiError -> messageEvent.postValue(
                        OneShotEvent(GenericDialogErrorEvent())
                    )
                }
            }.invokeOnCompletion {
                // invokeOnCompletion runs on success, failure or cancellation, so the loader
                // always closes. postValue is used because this may run off the main thread.
                loaderEvent.postValue(OneShotEvent(LoaderDismiss))
                dialogState.postValue(OneShotEvent(CreditCardActionsDismissState))
                requestDismiss2()
            }
        }
    }

    // Open so that subclasses can replace the tracking done just before a confirmed deletion.
    open fun onPrimaryClick() {
        trackAsync(navigator, PaymentMethodDeleteConfirmSelected)
    }

    open fun onSecondaryClick() {
        trackAsync(navigator, PaymentMethodDeleteSelected)
    }
}
