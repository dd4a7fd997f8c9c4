package location

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map, latitude first, longitude second.
 */
@Parcelize
data class Coordinates(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
