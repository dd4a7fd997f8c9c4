package journeysharing

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession
import result.Completion

/**
 * Shares a ride's trip on the map: sets the sharing up for a trip, gives its session, stops it.
 */
interface JourneySharingManager {
    suspend fun startSession(owner: LifecycleOwner, application: Application, tripId: String): Completion

    /** The trip's session, or null while sharing is not set up. */
    fun getSession(tripId: String): JourneySharingSession?

    fun stopSession()
}
