// Stand-in for the Fleet Engine consumer SDK's ConsumerMapStyle (not served here): the marker and
// polyline options a journey-sharing session draws with, by marker type and polyline type.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.HashMap;
import java.util.Map;

public class ConsumerMapStyle {
    private final Map<Integer, MarkerOptions> markerStyles = new HashMap<>();
    private final Map<Integer, PolylineOptions> polylineStyles = new HashMap<>();
    private final Runnable onChange;

    ConsumerMapStyle(Runnable onChange) {
        this.onChange = onChange;
    }

    /** Sets the style of a marker type; null goes back to the default. */
    public void setMarkerStyleOptions(int markerType, MarkerOptions options) {
        if (options == null) markerStyles.remove(markerType); else markerStyles.put(markerType, options);
        onChange.run();
    }

    public MarkerOptions getMarkerStyleOptions(int markerType) {
        MarkerOptions options = markerStyles.get(markerType);
        return options != null ? options : new MarkerOptions();
    }

    /** Sets the style of a polyline type; null goes back to the default. */
    public void setPolylineStyleOptions(int polylineType, PolylineOptions options) {
        if (options == null) polylineStyles.remove(polylineType); else polylineStyles.put(polylineType, options);
        onChange.run();
    }

    public PolylineOptions getPolylineStyleOptions(int polylineType) {
        PolylineOptions options = polylineStyles.get(polylineType);
        return options != null ? options : new PolylineOptions();
    }
}
