package app.navigation2

import android.app.Application
import app.activitytracking.ActivityContextProvider
import app.analytics.AnalyticsTrackerImpl
import app.booking.BookingResult
import app.booking.repository.BookingRepository
import app.di3.ComponentHolder
import app.fare.source.FareRepository
import app.intent.ActivityFlowNavigator
import app.intent.CalendarEventLauncherImpl
import app.intent.UrlNavigatorHost
import app.result.Result
import app.stream.ResultStream
import bookingrepository.BookingRepositoryImpl
import location.LocationRepository
import me.SessionStore

/**
 * Builds the booking screen's coordinator ([PlaceBookingCoordinatorImpl]) from the app's shared parts;
 * SingletonComponent keeps the one instance (placeBookingCoordinatorProvider).
 *
 * The booking in progress is the booking session ([session]); when a booking ends (confirmed, or the
 * offer screen left) the coordinator refreshes the booking flow's state: the in-memory fare
 * ([fareStore]), the fare repository, the passenger's active bookings from the backend, then reads
 * the session to choose the next screen. The pairing and delivery flows are started through their own
 * coordinators (SingletonComponent's pairingCoordinatorProvider and placeDeliveryCoordinatorProvider, the
 * same instances their screens are given).
 */
object PlaceBookingCoordinators {

    @JvmStatic
    fun create(
        application: Application,
        activityTracker: ActivityContextProvider,
        flowNavigator: ActivityFlowNavigator,
        session: BookingRepositoryImpl,
        fareStore: BookingRepository,
        fareRepository: FareRepository,
        locationRepository: LocationRepository,
        tracker: AnalyticsTrackerImpl,
        dateTimePicker: DateTimePickerImpl,
        pairingCoordinator: PairingCoordinatorImpl,
        deliveryCoordinator: PlaceDeliveryCoordinatorImpl,
    ): PlaceBookingCoordinatorImpl {
        val bookingResult = ResultStream<BookingResult> { session.getSessionState() }
        return PlaceBookingCoordinatorImpl(
            // The passenger's active and upcoming bookings, as the booking screen shows them.
            { session.getUpcomingBookings() ?: emptyList<Any>() },
            // Whether a booking is loaded in the session.
            { session.getSessionState() is Result.ResultSuccess },
            session,
            { fareRepository.getSurgeFare() },
            fareStore,
            fareRepository,
            bookingResult,
            // The booking screen keeps no pending result for the coordinator.
            {},
            // No prompt is open when a flow starts from the pickup sheet.
            {},
            { coupon ->
                (session.getSessionState() as? Result.ResultSuccess)?.data?.let { booking ->
                    booking.coupon = coupon
                    session.createSession(booking)
                }
            },
            CalendarEventLauncherImpl(activityTracker),
            FlowLauncherImpl(application),
            flowNavigator,
            pairingCoordinator,
            PhoneDialerImpl(activityTracker),
            deliveryCoordinator,
            UrlNavigatorHost(activityTracker),
            tracker,
            tracker,
            ComponentHolder(flowNavigator),
            activityTracker,
            dateTimePicker,
            CoordinatorDependencies(SessionStore { application.packageName }, locationRepository),
        )
    }
}
