package app.caltarix

import android.app.Application
import android.app.TimePickerDialog
import analytics.AnalyticsTracker
import app.activitytracking.ActivityContextProvider
import app.activitytracking.getCurrentActivity
import app.booking7.BookingDateUseCaseImpl
import app.currentbooking.FetchCurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.result.Result
import bookingrepository.BookingRepositoryImpl
import configuration.ConfigurationRepository
import flight.FlightInfoValidator
import java.time.ZonedDateTime
import jj.FlightRepository
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import resources.ResourceProvider
import rk.NavigationImpl
import xi.TrackingRepository

/** Builds the offer flow's flight details view model (called from the fragment component). */
object CaltaRixViewModels {

    /**
     * The flight details of the booking being put together: read from and saved to the in-memory
     * booking, the arrival time picked on the current screen; [onSkip] (null: no skip action) and
     * [onSubmitted] tell the offer screen the details were skipped or sent; [onClose] closes the dialog.
     */
    @JvmStatic
    fun offerCaltaRixViewModel(
        application: Application,
        bookingRepository: BookingRepositoryImpl,
        activityProvider: ActivityContextProvider,
        analyticsTracker: AnalyticsTracker,
        configurationRepository: ConfigurationRepository,
        onSkip: (() -> Unit)?,
        onSubmitted: () -> Unit,
        onClose: () -> Unit,
    ): CaltaRixViewModel {
        val currentBooking = FetchCurrentInMemoryBookingUseCaseImpl(bookingRepository)
        return CaltaRixViewModel(
            application,
            ResourceProvider(application),
            FlightRepository(),
            TrackingRepository(currentBooking),
            BookingDateUseCaseImpl(currentBooking),
            NavigationImpl(currentBooking, bookingRepository),
            null,
            arrivalTimePicker(activityProvider),
            onSkip,
            onSubmitted,
            onClose,
            analyticsTracker,
            FlightInfoValidator(),
            configurationRepository,
        )
    }

    /**
     * Asks the passenger for the flight's arrival time with a time picker on the current screen,
     * starting from [ZonedDateTime] given (now when null) and keeping its date; a dismissed picker
     * (or no screen) gives an error.
     */
    fun arrivalTimePicker(activityProvider: ActivityContextProvider): suspend (ZonedDateTime?) -> Result<ZonedDateTime> =
        { initial ->
            val start = initial ?: ZonedDateTime.now()
            withContext<Result<ZonedDateTime>>(Dispatchers.Main) {
                val activity = activityProvider.getCurrentActivity()
                if (activity == null) {
                    Result.ResultError(AppError("No screen to pick the arrival time on"))
                } else {
                    suspendCancellableCoroutine<Result<ZonedDateTime>> { continuation ->
                        var picked = false
                        val dialog = TimePickerDialog(activity, { _, hour, minute ->
                            picked = true
                            if (continuation.isActive) {
                                continuation.resume(Result.ResultSuccess(start.withHour(hour).withMinute(minute).withSecond(0).withNano(0)))
                            }
                        }, start.hour, start.minute, android.text.format.DateFormat.is24HourFormat(activity))
                        dialog.setOnDismissListener {
                            if (!picked && continuation.isActive) continuation.resume(Result.ResultError(AppError("No arrival time picked")))
                        }
                        continuation.invokeOnCancellation { dialog.dismiss() }
                        dialog.show()
                    }
                }
            }
        }
}
