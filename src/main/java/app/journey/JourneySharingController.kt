/*
 * Defines the journey sharing lifecycle. The SDK is initialised first, sessions are then obtained
 * per trip, and stop ends the active one.
 */
package app.journey

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import app.result.UiState
import com.google.android.libraries.mapsplatform.transportation.consumer.sessions.JourneySharingSession

internal interface JourneySharingController {
    fun stop()

    fun getOrCreateSession(tripName: String): JourneySharingSession?

    suspend fun initializeSdk(
        lifecycleOwner: LifecycleOwner,
        application: Application,
        tripName: String,
    ): UiState
}
