/*
 * Builds the pickup sheet's view models, wiring each step they ask for to one booking-flow
 * coordinator. pickupAddressViewModel makes a single address search and banner store, hands the
 * search to both the pickup and address-editing view models, and joins the two in one
 * PickupAddressViewModel. favouriteActionsViewModel turns the coordinator's back and
 * edit-favourite steps into the lambdas the favourite actions take. Neither method keeps state
 * between calls, so each call builds new instances.
 */
package app.pickup

import analytics.AnalyticsTracker
import android.app.Application
import app.address.AddressRepositoryImpl
import app.addresssearch.AddressViewModel
import app.banners.BannerRepositoryImpl
import app.bookings.FetchBookingUseCase
import app.currentbooking.CurrentBookingSource
import app.delivery.ShouldShowDeliveryChipUseCase
import app.navigation.PickupSheetFlow
import app.passenger.PassengerMessageRepository
import app.ixberia.GetIxbeRiaConfigurationUseCase
import app.navigation.OnBookingFlowNavRequestedCallback
import app.navigation.OnCancelChipSelectedCallback
import app.navigation.OnCurrentLocationSelectedCallback
import app.navigation.OnDismissRequestedCallback
import app.navigation.OnFavouriteActionRequestedCallback
import app.navigation.OnFavouriteSelectedCallback
import app.navigation.OnKeyboardShownRequestedCallback
import app.navigation.OnLocationSelectedCallback
import app.navigation.OnMinimiseRequestedCallback
import app.navigation.OnNavRequestedCallback
import app.navigation.OnTextChangeCallback
import app.search.AddressAutoCompleteSearchImpl
import app.favourites.FavouriteRepository
import app.trip.TripFetcher
import app.storage.KeyValueStore
import app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl
import bookingrepository.BookingConfirmationService
import bookingrepository.BookingRepositoryImpl
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel
import configuration.ConfigurationRepository
import favourites.actions.FavouriteActionsViewModel
import favourites2.DeleteFavouriteUseCase
import pairing2.ShouldShowPairingUseCase

/**
 * Builds the pickup sheet's view models from the app's shared parts; the fragment component calls
 * it when it injects the sheet. [bookingFlow] is the booking screen's coordinator, which carries
 * out the steps the sheet asks for.
 */
object PickupSheetViewModels {

    @JvmStatic
    @JvmOverloads
    fun pickupAddressViewModel(
        application: Application,
        bookingFlow: PickupSheetFlow,
        addressRepository: AddressRepositoryImpl,
        configurationRepository: ConfigurationRepository,
        tracker: AnalyticsTracker,
        keyValueStore: KeyValueStore,
        currentBookingSource: CurrentBookingSource,
        bookingConfirmationService: BookingConfirmationService,
        passengerMessages: PassengerMessageRepository,
        favourites: FavouriteRepository? = null,
        recents: TripFetcher? = null,
    ): PickupAddressViewModel {
        // This one search object goes to both the pickup view model and the address view model
        // below, so neither builds its own.
        val search = AddressAutoCompleteSearchImpl(addressRepository, configurationRepository, favourites, recents)
        // The banner store over the key-value file is shared by FetchBookingUseCase and the pickup
        // view model.
        val bannerRepository = BannerRepositoryImpl(keyValueStore)
        // FetchBookingUseCase's last-placed lambda yields null unless bookingConfirmationService
        // is a BookingRepositoryImpl. Each On…Callback wraps the same bookingFlow, so each sheet
        // event becomes a step of that coordinator. The tracker fills two parameters.
        val pickupViewModel = PickupViewModel(
            application,
            addressRepository,
            ShouldShowDeliveryChipUseCase(GetIxbeRiaConfigurationUseCase(configurationRepository), configurationRepository),
            ShouldShowPairingUseCase(configurationRepository),
            FetchBookingUseCase(currentBookingSource, bannerRepository) { (bookingConfirmationService as? BookingRepositoryImpl)?.lastPlaced },
            search,
            bannerRepository,
            OnLocationSelectedCallback(bookingFlow),
            OnFavouriteActionRequestedCallback(bookingFlow),
            OnFavouriteSelectedCallback(bookingFlow),
            OnBookingFlowNavRequestedCallback(bookingFlow),
            OnDismissRequestedCallback(bookingFlow),
            OnMinimiseRequestedCallback(bookingFlow),
            OnCancelChipSelectedCallback(bookingFlow),
            OnNavRequestedCallback(bookingFlow),
            OnTextChangeCallback(bookingFlow),
            OnCurrentLocationSelectedCallback(bookingFlow),
            OnKeyboardShownRequestedCallback(bookingFlow),
            tracker,
            tracker,
            BookingAddressRepository(currentBookingSource, bookingConfirmationService),
            passengerMessages
        )
        // Shares the search, the current booking source and the confirmation service with the
        // pickup view model, and takes its own instances of the same two favourite callbacks, so
        // favourites picked while editing reach the same coordinator.
        val addressViewModel = AddressViewModel(
            application,
            search,
            FetchAddressSuggestionsDetailsUseCaseImpl(addressRepository),
            currentBookingSource,
            bookingConfirmationService,
            tracker,
            configurationRepository,
            // A complete route goes on in the booking flow; leaving the editing needs no step,
            // the sheet itself goes back to its pickup.
            { bookingFlow.onFavSelectedFromPickup() },
            {},
            OnFavouriteActionRequestedCallback(bookingFlow),
            OnFavouriteSelectedCallback(bookingFlow)
        )
        // The returned view model holds both parts.
        return PickupAddressViewModel(application, pickupViewModel, addressViewModel)
    }

    /** The favourite actions (edit, delete) opened from the booking screen. */
    @JvmStatic
    fun favouriteActionsViewModel(
        application: Application,
        bookingFlow: PickupSheetFlow,
        deleteFavouriteUseCase: DeleteFavouriteUseCase,
        tracker: AnalyticsTracker,
    ): FavouriteActionsViewModel = FavouriteActionsViewModel(
        application,
        { bookingFlow.goBack() },
        { bookingFlow.goToEditFavourite(it) },
        deleteFavouriteUseCase,
        tracker
    )
}
