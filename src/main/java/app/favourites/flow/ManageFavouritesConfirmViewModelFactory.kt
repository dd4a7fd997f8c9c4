/*
 * Binds BaseFavouriteViewModel to StartGqFlowReference as its booking-flow start reference for the
 * manage flow and adds no behaviour of its own.
 */
package app.favourites.flow

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.StartGqFlowReference
import app.favourite.BaseFavouriteViewModel

class ManageFavouritesConfirmViewModelFactory(
    application: Application,
    authRepository: AuthRepository,
    startBookingFlowRef: StartGqFlowReference
) : BaseFavouriteViewModel(application, authRepository, startBookingFlowRef)
