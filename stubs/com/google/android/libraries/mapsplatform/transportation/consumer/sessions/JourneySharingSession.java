// Stand-in for the Fleet Engine consumer SDK's JourneySharingSession (not served here): the session that
// shares one trip (its TripModel) on a consumer map. While shown it listens to its trip model and draws what the
// trip read reports, with the styles of the map's ConsumerMapStyle: the vehicle (marker type 1), the pickup
// (2) while the passenger is still to be picked up, the drop-off (3), the stops between (4), and the route left
// as a straight line from the vehicle to where it heads next (polyline type 1). With auto camera on, the camera
// follows the vehicle. A stopped session draws nothing again.
package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModel;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelCallback;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapStyle;
import java.util.ArrayList;
import java.util.List;

public class JourneySharingSession {
    /** Marker and polyline types of the map style, as the app styles them. */
    static final int MARKER_VEHICLE = 1;
    static final int MARKER_PICKUP = 2;
    static final int MARKER_DROPOFF = 3;
    static final int MARKER_STOP = 4;
    static final int POLYLINE_ROUTE = 1;

    private final TripModel tripModel;
    private ConsumerGoogleMap map;
    private ConsumerMapStyle style;
    private boolean autoCamera;
    private boolean stopped;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline route;

    private final TripModelCallback callback = new TripModelCallback() {
        @Override
        public void onTripUpdated(TripModel model, TripInfo info) {
            draw(info);
        }
    };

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

    /** Called by ConsumerController.showSession (and again when the style changes). */
    public void attach(ConsumerGoogleMap map, ConsumerMapStyle style, boolean autoCamera) {
        if (stopped) return;
        boolean first = this.map == null;
        this.map = map;
        this.style = style;
        this.autoCamera = autoCamera;
        if (first) tripModel.registerTripCallback(callback);
        TripInfo known = tripModel.getTripInfo();
        if (known != null) draw(known);
    }

    /** Called by ConsumerController.hideAllSessions. */
    public void detach() {
        if (map != null) tripModel.unregisterTripCallback(callback);
        clear();
        map = null;
        style = null;
    }

    public boolean isShown() {
        return map != null;
    }

    private void clear() {
        for (Marker marker : markers) marker.remove();
        markers.clear();
        if (route != null) route.remove();
        route = null;
    }

    private void draw(TripInfo info) {
        if (map == null || stopped) return;
        clear();
        if (info.isTerminal()) return;
        LatLng vehicle = info.getVehicleLocation();
        if (info.isBeforePickup()) addMarker(MARKER_PICKUP, info.getPickupLocation());
        for (LatLng stop : info.getIntermediateDestinations()) addMarker(MARKER_STOP, stop);
        addMarker(MARKER_DROPOFF, info.getDropoffLocation());
        addMarker(MARKER_VEHICLE, vehicle);
        LatLng next = info.isBeforePickup() ? info.getPickupLocation() : info.getDropoffLocation();
        if (vehicle != null && next != null) {
            List<LatLng> points = new ArrayList<>();
            points.add(vehicle);
            if (!info.isBeforePickup()) points.addAll(info.getIntermediateDestinations());
            points.add(next);
            PolylineOptions s = style.getPolylineStyleOptions(POLYLINE_ROUTE);
            route = map.addPolyline(new PolylineOptions().addAll(points).color(s.getColor()).width(s.getWidth())
                .startCap(s.getStartCap()).endCap(s.getEndCap()).jointType(s.getJointType()).visible(s.isVisible()));
        }
        if (autoCamera && vehicle != null) map.moveCamera(CameraUpdateFactory.newLatLng(vehicle));
    }

    private void addMarker(int type, LatLng position) {
        if (position == null) return;
        MarkerOptions s = style.getMarkerStyleOptions(type);
        MarkerOptions options = new MarkerOptions().position(position).anchor(s.getAnchorU(), s.getAnchorV())
            .visible(s.isVisible()).zIndex(s.getZIndex());
        if (s.getIcon() != null) options.icon(s.getIcon());
        markers.add(map.addMarker(options));
    }
}
