package currentlocation

import configuration.ConfigurationRepository
import location.Coordinates

/**
 * The configured side of the passenger's location: where the map opens while the device's own
 * location is unknown, and how far the device must move before its pickup is looked up again.
 */
class CurrentLocationProvider(
    private val configurationRepository: ConfigurationRepository,
) {
    /** The distance in metres the device has to move before the pickup is looked up again. */
    suspend fun fetchLocation(): Float = configurationRepository.getMinimumMetresForRefresh()

    /** The configured default point of the map. */
    suspend fun getDefaultCoordinates(): Coordinates =
        configurationRepository.defaultLocation().let { Coordinates(it.latitude, it.longitude) }
}
