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
import app.storage.KeyValueStore
import app.suggestions.FetchAddressSuggestionsDetailsUseCaseImpl
import bookingrepository.BookingConfirmationService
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
    fun pickupAddressViewModel(
        application: Application,
        bookingFlow: PickupSheetFlow,
        addressRepository: AddressRepositoryImpl,
        configurationRepository: ConfigurationRepository,
        tracker: AnalyticsTracker,
        keyValueStore: KeyValueStore,
        currentBookingSource: CurrentBookingSource,
        bookingConfirmationService: BookingConfirmationService,
    ): PickupAddressViewModel {
        val search = AddressAutoCompleteSearchImpl(addressRepository, configurationRepository)
        val bannerRepository = BannerRepositoryImpl(keyValueStore)
        val pickupViewModel = PickupViewModel(
            application,
            addressRepository,
            ShouldShowDeliveryChipUseCase(GetIxbeRiaConfigurationUseCase(configurationRepository), configurationRepository),
            ShouldShowPairingUseCase(configurationRepository),
            FetchBookingUseCase(currentBookingSource, bannerRepository),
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
            tracker
        )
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
