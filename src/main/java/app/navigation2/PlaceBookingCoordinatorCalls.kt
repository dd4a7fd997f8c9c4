package app.navigation2

import app.booking.domain.DomainBooking
import app.core.ActivityRoutes
import app.event.DomainEvent
import app.intent.CalendarEventLauncher
import app.intent.Flow
import app.intent.FlowNavigator
import app.result.Result
import app.result.UiState
import app.session.SessionProvider
import location.LocationRepository

// The calls of the booking coordinator in the forms it makes them, each on the member that does it.

/** The booking of the booking session. */
internal operator fun SessionProvider.invoke(): Result<DomainBooking> = getSessionState()

/** Ends the booking session. */
internal fun SessionProvider.clear(): UiState = clearSession()

internal fun FlowNavigator.navigate(flow: Flow, extras: android.os.Bundle?) = open(flow, extras)

internal fun CalendarEventLauncher.map(event: DomainEvent): UiState = launch(event)

/** Asks for location services, with the system's resolution dialog when [allowResolution]. */
internal suspend fun LocationRepository.update(allowResolution: Boolean): UiState = ensureLocationEnabled(allowResolution)

/** The app's main screen: the booking screen. */
internal val ActivityRoutes.main: Flow get() = ActivityRoutes.bookingRoute
