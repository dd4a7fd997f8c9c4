/*
 * A FlowViewModel with no members of its own; it only forwards the application, the auth
 * repository and the booking coordinator reference to the base constructor.
 */
package history

import android.app.Application
import ij.AuthRepository
import app.booking.navigation.BookingCoordinatorStartRef
import com.belronex.passengerapp.presentation.base.FlowViewModel

class HistoryViewModel(
    application: Application,
    authRepository: AuthRepository,
    bookingCoordinatorStartRef: BookingCoordinatorStartRef,
) : FlowViewModel(application, authRepository, bookingCoordinatorStartRef)
