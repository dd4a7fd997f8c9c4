/*
 * Forwards each location update into the repository's lastLocation, replacing the previous value.
 */
package location

import android.location.Location
import com.google.android.gms.location.LocationListener

class LocationUpdateListener(val locationRepository: LocationRepositoryImpl) : LocationListener
{
    override fun onLocationChanged(location: Location) {
        locationRepository.lastLocation = location
    }

}
