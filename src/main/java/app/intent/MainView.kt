package app.intent

import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.pairing.DomainPairingInfo
import com.belronex.core.domain.model.payment.DomainCard
import app.booking.ContentAction

/**
 * Screen contract for the main flow. The await functions suspend the caller, and the show, hide
 * and clear functions update the UI directly.
 */
interface MainView : SuspendingEventSink {
    fun showProgress()

    fun hideProgress()

    /**
     * Returns Unit? so that implementations may return null when there is nothing to refresh.
     */
    fun refreshTitle(): Unit?

    fun showPairing(
        pairing: DomainPairingInfo,
        price: String,
    )

    fun hideKeyboard()

    fun reload()

    fun clearSelection()

    fun clearForm()

    fun finishScreen()

    suspend fun awaitRefresh()

    suspend fun awaitSave()

    suspend fun awaitPayment()

    /**
     * A null state is accepted by this function.
     */
    fun showState(state: ContentAction.CreateFavourite?)

    fun showFavourite(content: DomainFavourite)

    fun showCard(content: DomainCard)

    fun showEmpty()

    fun showMessage(
        title: String,
        message: String,
    )
}
