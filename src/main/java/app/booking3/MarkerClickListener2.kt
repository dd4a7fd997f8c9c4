/*
 * Consumes every marker click by returning true, which stops the map's default marker behaviour.
 */
package app.booking3

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class MarkerClickListener2 : GoogleMap.OnMarkerClickListener {

    override fun onMarkerClick(marker: Marker): Boolean = true
}
