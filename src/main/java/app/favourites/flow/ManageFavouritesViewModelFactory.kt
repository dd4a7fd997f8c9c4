/*
 * Supplies the confirm-favourite view model for the manage flow by subclassing
 * ConfirmFavouriteViewModel with OnBackFromConfirmFavouriteRef2 and DismissFavouriteRef3.
 */
package app.favourites.flow

import android.app.Application
import lg.AnalyticsTracker
import app.bindings.DismissFavouriteRef3
import app.bindings.OnBackFromConfirmFavouriteRef2
import app.validation.ErrorMapper
import app.favourite.usecase.CreateFavouriteUseCaseImpl
import app.favourite2.ConfirmFavouriteViewModel

/**
 * Adds no members; all six arguments pass through in order, so only those two reference types
 * differ from AddFavouriteViewModelFactory.
 */
class ManageFavouritesViewModelFactory(
    application: Application,
    favouritesNavigator: CreateFavouriteUseCaseImpl,
    onBackFromConfirmFavouriteRef: OnBackFromConfirmFavouriteRef2,
    dismissFavouritesFlowRef: DismissFavouriteRef3,
    analyticsTracker: AnalyticsTracker,
    errorMapper: ErrorMapper
) : ConfirmFavouriteViewModel(
    application, favouritesNavigator, onBackFromConfirmFavouriteRef,
    dismissFavouritesFlowRef, analyticsTracker, errorMapper
)
