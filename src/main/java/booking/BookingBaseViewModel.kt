package booking

import android.app.Application
import com.belronex.passengerapp.presentation.base.BaseViewModel
import store.BookingDraftStore
import usecases.NavigationParamsUseCase

/**
 * Base of the booking screen's view model: keeps the booking draft store and the navigation
 * parameters the screen was opened with, lets the screen ask for a refresh when it is shown again,
 * and clears the error state before a retry.
 */
abstract class BookingBaseViewModel(
    application: Application,
    val bookingDraftStore: BookingDraftStore,
    val navigationParamsUseCase: NavigationParamsUseCase,
) : BaseViewModel(application) {

    /** Reloads what the screen shows; called when the screen comes back to the front. */
    open fun refresh() = Unit

    /** Hides a shown error (before a retry or a refresh). */
    fun clearErrors() {
        errorState.postValue(false)
    }
}
