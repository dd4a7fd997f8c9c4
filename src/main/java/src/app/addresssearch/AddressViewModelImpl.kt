/*
 * Provides a concrete AddressViewModel that adds no members of its own. It only passes its eleven
 * constructor arguments on to the base class, unchanged and in the same order.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSearch
import android.app.Application
import app.usecase.FetchAddressSuggestionsDetailsUseCase
import analytics.AnalyticsTracker
import app.bindings.GoToCreateFavouriteOfferRef
import app.bindings.GoToFavouriteActionsOfferRef
import app.bindings.GoToOfferScreenFromAddressRef
import app.bindings.DismissAddressAndOfferRef
import app.booking.domain.BookingRepositoryImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.bindings.ConfigurationRepository

/**
 * The argument named analyticsTracker is a FetchAddressSuggestionsDetailsUseCase and fills the
 * base's third slot. The separate tracker parameter is the AnalyticsTracker. Keep the order
 * matched to AddressViewModel's constructor.
 */
class AddressViewModelImpl(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    fetchCurrentBooking: FetchCurrentInMemoryBookingUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    tracker: AnalyticsTracker,
    configurationRepository: ConfigurationRepository,
    goToOfferScreen: GoToOfferScreenFromAddressRef,
    dismissAddressAndOffer: DismissAddressAndOfferRef,
    goToCreateFavouriteOffer: GoToCreateFavouriteOfferRef,
    goToFavouriteActionsOffer: GoToFavouriteActionsOfferRef
) : AddressViewModel(
    application,
    addressRepository,
    analyticsTracker,
    fetchCurrentBooking,
    bookingRepository,
    tracker,
    configurationRepository,
    goToOfferScreen,
    dismissAddressAndOffer,
    goToCreateFavouriteOffer,
    goToFavouriteActionsOffer
) {
}
