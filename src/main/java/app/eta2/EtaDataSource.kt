/*
 * Contract for fetching a pickup ETA by coordinates, returned as the app's Result.
 */
package app.eta2

import app.result.Result
import com.belronex.core.data.model.eta.EtaResponse

public interface EtaDataSource {
    public suspend fun getEta(latitude: Double, longitude: Double): Result<EtaResponse>
}
