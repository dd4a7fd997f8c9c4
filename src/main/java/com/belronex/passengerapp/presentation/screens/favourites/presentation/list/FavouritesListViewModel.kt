/*
 * Builds the favourites settings list from the stored booking request and routes row taps to the
 * create, edit, delete and analytics actions. onShown starts an IO fetch that sorts the fetched
 * favourites into a home slot, a work slot and a custom list. When the fetch ends,
 * buildFavouriteList turns those three into rows and posts them to favouriteItems. Row positions
 * in favouriteItems are later mapped back to stored favourites by id, so selection and deletion
 * depend on the last built list matching the stored state. delete posts loader events, removes the
 * favourite through the use case, then calls onShown again on the main dispatcher to refetch.
 */
package com.belronex.passengerapp.presentation.screens.favourites.presentation.list

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.FavouriteAddressSelectedEvent
import app.analytics.FavouriteHomeSelected
import app.analytics.FavouriteWorkSelectedEvent
import app.analytics.FavouritesSettingsViewed
import app.bindings.DismissFavouriteRef4
import app.bindings.GoToCreateFavouriteRef2
import app.bindings.GoToEditFavouriteRef
import app.booking.ContentAction
import app.booking.source.BookingRequestProvider
import app.booking.source.BookingRequestProviderImpl
import app.core.OneShotEvent
import app.favourites.list.AddFavouriteFunctionReference
import app.favourites.list.CustomSelectedFunctionReference
import app.favourites.list.FavouriteItem
import app.favourites.list.HomeSelectedFunctionReference
import app.favourites.list.OnAddHomeSelectedRef
import app.favourites.list.OnAddWorkSelectedRef
import app.favourites.list.OnWorkSelectedRef
import app.favourites.list.FavouriteListActionModel
import app.favourites.list.FavouriteListItemModel
import app.tracking.AnalyticsTracker
import app.tracking.AnalyticsTrackerImpl
import app.result.Result
import app.result.UiState
import com.belronex.passengerapp.presentation.base.DeleteFavouriteLoader
import com.belronex.passengerapp.presentation.base.PaymentMethodSelectAction as HideLoader
import app.ui2.getAppString
import app.ui2.getDrawableFromApplication
import com.belronex.core.domain.model.favourites.DomainFavourite
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import com.belronex.passengerapp.presentation.base.BaseViewModel
import favourites2.DeleteFavouriteUseCase
import favourites2.DeleteFavouriteUseCaseImpl
import fi.taksitampere.mobile.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.UUID

class FavouritesListViewModel(
    application: Application,
    bookingRequest: BookingRequestProviderImpl,
    goToCreateFavouriteRef: GoToCreateFavouriteRef2,
    goToEditFavouriteRef: GoToEditFavouriteRef,
    dismissFavouriteRef: DismissFavouriteRef4,
    analyticsTracker: AnalyticsTrackerImpl,
    deleteUseCase: DeleteFavouriteUseCaseImpl
) :
    BaseViewModel(application) {

    /**
     * Single slots: a fetch assigns each HOME or WORK typed favourite here in turn, so if several
     * share a type the last one fetched wins.
     */
    private var home: DomainFavourite? = null
    private var work: DomainFavourite? = null
    /**
     * The concrete implementations are held through their interface and function types, and the
     * navigation references are invoked like plain functions.
     */
    private val bookingRequestProvider: BookingRequestProvider = bookingRequest
    private val goToCreateFavourite: (ContentAction.CreateFavourite) -> Unit = goToCreateFavouriteRef
    private val goToEditFavourite: (ContentAction.EditFavourite) -> Unit = goToEditFavouriteRef
    private val dismissFavourite: () -> Unit = dismissFavouriteRef
    private val tracker: AnalyticsTracker = analyticsTracker
    private val deleteFavouriteUseCase: DeleteFavouriteUseCase = deleteUseCase

    /**
     * Custom favourites in fetch order, cleared and refilled on the IO dispatcher by each fetch.
     */
    private val favourites = ArrayList<DomainFavourite>()
    val favouriteItems = MutableLiveData<List<FavouriteItem>>()
    val favouriteDeleteRequested = MutableLiveData<OneShotEvent<FavouriteDeleteRequestedEvent>>()
    /**
     * The running fetch, if any; onShown starts no second fetch while it is active.
     */
    private var refreshJob: Job? = null

    override fun onShown() {
        // Tracking runs on every call, including the call that delete makes after each removal.
        viewModelScope.launch(Dispatchers.IO) {
            tracker.track(FavouritesSettingsViewed)
        }
        if (refreshJob?.isActive != true) {
            // This check only runs when no fetch is running, so isActive is never true here and
            // this branch never executes; the fetch below is what always runs.
            if (refreshJob?.isActive == true) {
                buildFavouriteList()
            } else {
                // show the loading state while favourites are fetched
                updateVisibility(2)
                refreshJob = viewModelScope.launch(Dispatchers.IO) {
                    // Each fetch starts from nothing, so a refetch replaces the list instead of repeating it.
                    home = null
                    work = null
                    favourites.clear()
                    (bookingRequestProvider.getBookingRequest() as? Result.ResultSuccess)?.data?.let { listOfNotNull(it.home, it.work) + it.customs }.orEmpty().forEach { favourite ->
                        when (favourite.type) {
                            // A request that is not a success, or has no data, yields an empty
                            // sequence, so home and work stay null and only placeholder rows are
                            // built; a HOME or WORK typed entry among the customs also lands in
                            // its slot.
                            DomainFavouriteType.HOME -> home = favourite
                            DomainFavouriteType.WORK -> work = favourite
                            else -> favourites.add(favourite)
                        }
                    }
                }
                // The handler fires on normal completion and also when the job fails or is
                // cancelled, on the completing thread, so buildFavouriteList posts its result with
                // postValue.
                refreshJob?.invokeOnCompletion { buildFavouriteList() }
            }
        }
    }

    override fun requestDismiss2() {
        dismissFavourite.invoke()
    }

    fun selectFavourite(index: Int) {
        // Clearing the job lets the next onShown start a fresh collection, which starts from an
        // empty list.
        refreshJob = null
        // get throws for an index outside the current list, unlike getOrNull in onDeleteClick;
        // placeholder rows carry a fresh random id that matches no stored favourite, so tapping
        // one here opens nothing.
        favouriteItems.value?.get(index)?.let { favouriteItem ->
            favouriteItem.id?.let { id ->
                allFavourites().find {
                    it.id == id
                }?.let {
                    goToEditFavourite(ContentAction.EditFavourite(it))
                }
            }
        }
    }

    private fun allFavourites(): List<DomainFavourite> {
        // The order matches the first rows of the built list: home, work, then customs, with empty
        // slots skipped.
        return listOfNotNull(home, work, *favourites.toTypedArray())
    }

    private fun createFavouriteItem(
        id: String?,
        title: String,
        description: String?,
        onItemSelected: (Int) -> Unit,
        isAdded: Boolean
    ): FavouriteListItemModel {
        // Every row made here uses the bookmark icon; isAdded separates a stored favourite from
        // its placeholder.
        return FavouriteListItemModel(
            id = id,
            label = title,
            text = description,
            icon = getDrawableFromApplication(R.drawable.ic_bookmark),
            isAdded = isAdded,
            onItemSelected = onItemSelected
        )
    }

    private fun buildFavouriteList() {
        // The row order is fixed: home row, work row, custom rows, then the add action, so the
        // list always holds at least three entries. For example, a stored home, no work and two
        // customs give [home, add work, custom1, custom2, add action], five rows, with the work
        // placeholder at index 1.
        val items: List<FavouriteItem> = ArrayList<FavouriteItem>()
            .apply {
                add(
                    home?.let {
                        createFavouriteItem(
                            id = it.id,
                            title = getAppString(R.string.settings_display_name_home),
                            description = it.address.description,
                            onItemSelected = HomeSelectedFunctionReference(this@FavouritesListViewModel),
                            isAdded = true
                        )
                    } ?: createFavouriteItem(
                        id = UUID.randomUUID().toString(),
                        title = getAppString(R.string.settings_display_name_home),
                        description = getAppString(R.string.settings_favourite_add_home),
                        onItemSelected = OnAddHomeSelectedRef(this@FavouritesListViewModel),
                        isAdded = false
                    )
                )
                add(
                    work?.let {
                        createFavouriteItem(
                            id = it.id,
                            title = getAppString(R.string.settings_display_name_work),
                            description = it.address.description,
                            onItemSelected = OnWorkSelectedRef(this@FavouritesListViewModel),
                            isAdded = true
                        )
                    } ?: createFavouriteItem(
                        id = UUID.randomUUID().toString(),
                        title = getAppString(R.string.settings_display_name_work),
                        description = getAppString(R.string.settings_favourite_add_work),
                        onItemSelected = OnAddWorkSelectedRef(this@FavouritesListViewModel),
                        isAdded = false
                    )
                )
                addAll(
                    favourites.map {
                        FavouriteListItemModel(
                            id = it.id,
                            label = it.name,
                            text = it.address.description,
                            icon = getDrawableFromApplication(R.drawable.ic_bookmark),
                            isAdded = true,
                            onItemSelected = CustomSelectedFunctionReference(this@FavouritesListViewModel)
                        )
                    }.toList()
                )
                add(
                    FavouriteListActionModel(
                        text = getAppString(R.string.settings_favourite_add_custom).trim(),
                        onClick = AddFavouriteFunctionReference(this@FavouritesListViewModel),
                    )
                )
            }
        // postValue is used because this runs from the fetch job's completion handler, off the
        // main thread.
        favouriteItems.postValue(items)
        updateVisibility(0)
    }

    /**
     * These private handlers pair the home and work rows with their analytics events, and each
     * placeholder or add row with the create flow for its type.
     */
    private fun didSelectHome() {
        trackFavouriteSelected(type = DomainFavouriteType.HOME)
    }

    private fun didSelectWork() {
        trackFavouriteSelected(type = DomainFavouriteType.WORK)
    }

    private fun didSelectAddHome() {
        goToCreateFavourite(ContentAction.CreateFavourite(DomainFavouriteType.HOME))
    }

    private fun didSelectAddWork() {
        goToCreateFavourite(ContentAction.CreateFavourite(DomainFavouriteType.WORK))
    }

    private fun didSelectAddFavourite() {
        // No type is passed here, unlike the home and work placeholders.
        goToCreateFavourite(ContentAction.CreateFavourite())
    }

    /**
     * Tracking runs on the IO dispatcher; a null type, or any type other than HOME, WORK or
     * CUSTOM, tracks nothing.
     */
    fun trackFavouriteSelected(type: DomainFavouriteType?) {
        viewModelScope.launch(Dispatchers.IO) {
            when (type) {
                DomainFavouriteType.HOME -> tracker.track(FavouriteHomeSelected)
                DomainFavouriteType.WORK -> tracker.track(FavouriteWorkSelectedEvent)
                DomainFavouriteType.CUSTOM -> tracker.track(FavouriteAddressSelectedEvent)
                else -> Unit
            }
        }
    }

    /** The rows the list screen shows (home, work, custom favourites, then the add action). */
    val items: MutableLiveData<List<FavouriteItem>>
        get() = favouriteItems

    /** The delete requests the fragment confirms in a dialog. */
    val deleteFavouriteEvent: MutableLiveData<OneShotEvent<FavouriteDeleteRequestedEvent>>
        get() = favouriteDeleteRequested

    fun onBackClick() = requestDismiss2()

    /** The tracker the list's analytics events go to. */
    val analytics: AnalyticsTracker
        get() = tracker

    /** The add row's choice: tracked, then the add-favourite flow opens for a custom favourite. */
    fun onAddFavouriteSelected() {
        // The launched call is not awaited, so the create flow below can open before it runs.
        viewModelScope.launch(Dispatchers.IO) { app.favourites.list.onAddFavouriteSelected(this@FavouritesListViewModel) }
        didSelectAddFavourite()
    }

    /** The type of the row chosen last (a favourite's row, or an add row's type). */
    var selectedType: DomainFavouriteType? = null
        /**
         * Only setSelectedType writes this, and selectFavouriteType forwards to it.
         */
        private set

    /** A favourite waiting for its add or edit; an add row clears it. */
    var pendingFavourite: DomainFavourite? = null

    /** A row of [type] was chosen: kept and tracked before the row's favourite (or its add flow) opens. */
    fun setSelectedType(type: DomainFavouriteType?) {
        selectedType = type
        trackFavouriteSelected(type)
    }

    /**
     * Same effect as setSelectedType, including the analytics event.
     */
    fun selectFavouriteType(type: DomainFavouriteType?) = setSelectedType(type)

    /** The list's content actions: an add opens the add flow for its type, an edit the favourite's actions. */
    fun onAction(action: ContentAction) {
        // Any other action kind is ignored.
        when (action) {
            is ContentAction.CreateFavourite -> goToCreateFavourite(action)
            is ContentAction.EditFavourite -> goToEditFavourite(action)
            else -> Unit
        }
    }

    /** A row's delete action: asks the fragment to confirm deleting the favourite at that list position. */
    fun onDeleteClick(index: Int) {
        // getOrNull makes an out-of-range index a no-op. A placeholder's random id finds no
        // favourite, so no event is raised for it. Assigning value directly requires the main
        // thread.
        favouriteItems.value?.getOrNull(index)?.id?.let { id ->
            allFavourites().find { it.id == id }?.let {
                favouriteDeleteRequested.value = OneShotEvent(FavouriteDeleteRequestedEvent(it))
            }
        }
    }

    /** Deletes a confirmed favourite on the backend, then fetches the list again. */
    fun delete(favourite: DomainFavourite) {
        // This is the same visibility value that onShown sets before its fetch.
        updateVisibility(2)
        loaderEvent.postValue(OneShotEvent(DeleteFavouriteLoader))
        viewModelScope.launch(Dispatchers.IO) {
            // Only an error result resets visibility here; after a success the value stays until
            // the refetch rebuilds the list and sets it again.
            if (deleteFavouriteUseCase.deleteFavourite(favourite) is UiState.UiError) updateVisibility(0)
        }.invokeOnCompletion {
            loaderEvent.postValue(OneShotEvent(HideLoader))
            viewModelScope.launch(Dispatchers.Main) { onShown() }
        }
    }

    /**
     * Carries the matched stored favourite, not its row, to whatever observes
     * favouriteDeleteRequested.
     */
    data class FavouriteDeleteRequestedEvent(val favourite: DomainFavourite)
}
