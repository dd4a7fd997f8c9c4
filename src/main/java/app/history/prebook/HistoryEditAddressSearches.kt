package app.history.prebook

import address.autocomplete.AddressAutoCompleteSearch
import app.addresssearch.PrebookingDestinationSearchViewModel
import app.addresssearch.PrebookingPickupAddressViewModel
import app.addresssearch.SelectAddressUseCase
import app.addresssearch.SelectPrebookingAddressUseCase
import app.bindings.CreateFavouriteAction
import app.bindings.OnPrebookingDestinationSetRef
import app.bindings.PickupAddressDismissReference
import app.bindings.PickupAddressSetAction
import app.di4.SingletonComponent
import app.history.HistoryCoordinatorImpl
import app.prebooking.SetPrebookingPickupAddressUseCase
import app.result.UiState
import app.suggestions.FetchAddressSuggestionsDetailsUseCase
import com.belronex.core.domain.model.address.DomainAddress

/**
 * The history edit screen's pickup search keeps the address chosen as the pickup of the prebooking in
 * memory, as the booking flow's edit screen does ([SetPrebookingPickupAddressUseCase]).
 */
class HistoryPrebookingPickupAddressUseCase(private val setPickup: SetPrebookingPickupAddressUseCase) : SelectAddressUseCase {
    override suspend fun invoke(address: DomainAddress?): UiState = setPickup(address)
}

/**
 * The address searches of a planned ride's edit screen in the history: the address chosen goes on the
 * prebooking in memory, the edit screen ([edit]) reads it again, and the search closes through the
 * history coordinator.
 */
object HistoryEditAddressSearches {

    @JvmStatic
    fun pickup(
        s: SingletonComponent,
        search: AddressAutoCompleteSearch,
        details: FetchAddressSuggestionsDetailsUseCase,
        coordinator: HistoryCoordinatorImpl,
        edit: PrebookingActionsViewModel,
    ) = PrebookingPickupAddressViewModel(
        s.application, search, details,
        PickupAddressDismissReference(coordinator),
        CreateFavouriteAction(coordinator),
        coordinator::goToFavouriteActions,
        s.flowAnalyticsTrackerProvider.get(),
        HistoryPrebookingPickupAddressUseCase(SetPrebookingPickupAddressUseCase(s.bookingRepositoryProvider.get())),
        PickupAddressSetAction(edit),
    )

    @JvmStatic
    fun destination(
        s: SingletonComponent,
        search: AddressAutoCompleteSearch,
        details: FetchAddressSuggestionsDetailsUseCase,
        coordinator: HistoryCoordinatorImpl,
        edit: PrebookingActionsViewModel,
    ) = PrebookingDestinationSearchViewModel(
        s.application, search, details,
        coordinator::onDestinationAddressDismissed,
        coordinator::goToCreateFavourite,
        coordinator::goToFavouriteActions,
        s.flowAnalyticsTrackerProvider.get(),
        SelectPrebookingAddressUseCase(s.bookingRepositoryProvider.get()),
        OnPrebookingDestinationSetRef(edit),
    )
}
