/*
 * A concrete address search view model that adds no behaviour of its own. It takes eleven
 * dependencies and hands each one, in the same order, to the AddressViewModel constructor.
 */
package app.addresssearch

import address.autocomplete.AddressAutoCompleteSearch
import android.app.Application
import app.usecase.FetchAddressSuggestionsDetailsUseCase
import app.analytics.AnalyticsTracker as AppAnalyticsTracker
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.config.ConfigurationRepository
import app.domain.AnalyticsTracker
import app.bindings.AddressFromOfferDismissAction
import app.bindings.CreateFavouriteFromOfferAction
import app.bindings.FavouriteActionsFromOfferAction
import app.bindings.OfferScreenFromAddressReference
import app.repository.BookingRepositoryImpl

/**
 * The arguments are passed by position, so their order must follow the AddressViewModel
 * constructor. Here the name analyticsTracker holds a FetchAddressSuggestionsDetailsUseCase, and
 * the AppAnalyticsTracker alias arrives as analyticsTracker2. Match any reordering by type, not by
 * name.
 */
class SearchAddressViewModelImpl(
    application: Application,
    addressRepository: AddressAutoCompleteSearch,
    analyticsTracker: FetchAddressSuggestionsDetailsUseCase,
    fetchCurrentInMemoryBookingUseCase: FetchCurrentInMemoryBookingUseCaseImpl,
    bookingRepository: BookingRepositoryImpl,
    analyticsTracker2: AppAnalyticsTracker,
    configurationRepository: ConfigurationRepository,
    offerScreenFromAddressReference: OfferScreenFromAddressReference,
    addressFromOfferDismissAction: AddressFromOfferDismissAction,
    createFavoriteFromOfferAction: CreateFavouriteFromOfferAction,
    favoriteActionsFromOfferAction: FavouriteActionsFromOfferAction
) : AddressViewModel(
    application,
    addressRepository,
    analyticsTracker,
    fetchCurrentInMemoryBookingUseCase,
    bookingRepository,
    analyticsTracker2,
    configurationRepository,
    offerScreenFromAddressReference,
    addressFromOfferDismissAction,
    createFavoriteFromOfferAction,
    favoriteActionsFromOfferAction
)
