/*
 * Wraps the repository's pairing-required flag in a success result for the tip loader.
 */
package pairing2

import app.common.flow.TipLoader
import app.config.ConfigurationRepository
import app.result.Result

class ShouldShowPairingUseCase(
    private val pairingRepository: ConfigurationRepository,
) : TipLoader<Boolean> {

    override suspend fun load() =
        Result.ResultSuccess(pairingRepository.isPairingRequired())
}
