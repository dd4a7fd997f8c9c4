package history.details

/**
 * Both fields default to null, so an empty instance is valid.
 */
internal data class HistoryDetailsDriverModel (
    val driverName: String? = null,
    val vehicleDescription: String? = null,
)
