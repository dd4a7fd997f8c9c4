/*
 * Holds an optional driver name and vehicle description; both default to null.
 */
package history.details

data class HistoryDetailsDriverModel (
    val driverName: String? = null,
    val vehicleDescription: String? = null,
)
