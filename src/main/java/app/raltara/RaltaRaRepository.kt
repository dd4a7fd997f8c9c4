/*
 * Contract for initializing the ConsumerApi from an application and project ID, returning the
 * outcome as a Result.
 */
package app.raltara

import android.app.Application
import app.result.Result
import com.google.android.libraries.mapsplatform.transportation.consumer.ConsumerApi

interface RaltaRaRepository {
    suspend fun initialize(application: Application, projectId: String): Result<ConsumerApi>
}
