/*
 * Binds BaseFavouriteViewModel to StartGqAltFlowReference as its booking-flow start reference and
 * adds no behaviour of its own.
 */
package app.favourites.flow

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.StartGqAltFlowReference
import app.favourite.BaseFavouriteViewModel

class AddFavouriteConfirmViewModelFactory(
    application: Application,
    authRepository: AuthRepository,
    startBookingFlowRef: StartGqAltFlowReference
) : BaseFavouriteViewModel(application, authRepository, startBookingFlowRef)
