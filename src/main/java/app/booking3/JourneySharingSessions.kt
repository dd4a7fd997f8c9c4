package app.booking3

import app.booking.domain.ActiveSession
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

/*
 * The journey-sharing calls of this package's booking map code, on the booking view model's
 * journey-sharing manager.
 */

/** The session of the trip, set up on first use; null while sharing is not set up. */
fun JourneySharingManager.getOrCreateSession(tripId: String): JourneySharingSession? = getSession(tripId)

/** Stops the shared trip shown on the map. */
fun JourneySharingManager.stop() = stopSession()

/** The journey-sharing trip of the booking's session. */
val ActiveSession.sessionId: String? get() = tripName
