/*
 * Wraps a journey-sharing session so the map model can carry it as one field.
 */
package app.map.model

import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

data class GoogleFleetSession(
    val journeySharingSession: JourneySharingSession
)
