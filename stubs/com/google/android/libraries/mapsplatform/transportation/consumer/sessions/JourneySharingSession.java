// Stand-in for the Fleet Engine consumer SDK's JourneySharingSession (not served here): the session that
// shares one trip (its TripModel) on a consumer map. Fleet Engine's trip data can't be had here, so a
// shown session keeps its map, style and trip but puts nothing on the map.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle;

public class JourneySharingSession {
    private final TripModel tripModel;
    private ConsumerGoogleMap map;
    private ConsumerMapStyle style;
    private boolean stopped;

    private JourneySharingSession(TripModel tripModel) {
        this.tripModel = tripModel;
    }

    public static JourneySharingSession createInstance(TripModel tripModel) {
        return new JourneySharingSession(tripModel);
    }

    public TripModel getTripModel() {
        return tripModel;
    }

    /** The trip's id: the last part of its trip name ("providers/P/trips/ID" gives "ID"). */
    public String getTripId() {
        String name = tripModel.getTripName();
        return name == null ? null : name.substring(name.lastIndexOf('/') + 1);
    }

    /** Stops sharing: the session leaves its map and is not shown again. */
    public void stop() {
        stopped = true;
        detach();
    }

    public boolean isStopped() {
        return stopped;
    }

    /** Called by ConsumerController.showSession. */
    public void attach(ConsumerGoogleMap map, ConsumerMapStyle style, boolean autoCamera) {
        if (stopped) return;
        this.map = map;
        this.style = style;
    }

    /** Called by ConsumerController.hideAllSessions. */
    public void detach() {
        map = null;
        style = null;
    }

    public boolean isShown() {
        return map != null;
    }
}
