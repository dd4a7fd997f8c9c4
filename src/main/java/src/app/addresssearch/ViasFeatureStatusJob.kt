/*
 * Reads the vias flag from configuration and passes it to onResult when run is called.
 */
package app.addresssearch

class ViasFeatureStatusJob(
    private val onResult: (Boolean) -> Unit,
    private val viewModel: AddressViewModel
) {

    suspend fun run() {
        onResult(viewModel.configurationRepository.isViasFeatureEnabled())
    }
}
