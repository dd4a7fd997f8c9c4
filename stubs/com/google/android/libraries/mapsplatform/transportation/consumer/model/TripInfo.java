// Stand-in for the Fleet Engine consumer SDK's TripInfo (not served here): what is known of a shared trip at one
// refresh: its name and status, where the vehicle is, the pickup, the stops and the drop-off, the minutes left.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;
import java.util.Collections;
import java.util.List;

public class TripInfo {
    /** Trip statuses, as the trip reads report them. */
    public static final String STATUS_NEW = "NEW";
    public static final String STATUS_ENROUTE_TO_PICKUP = "ENROUTE_TO_PICKUP";
    public static final String STATUS_ARRIVED_AT_PICKUP = "ARRIVED_AT_PICKUP";
    public static final String STATUS_ENROUTE_TO_DROPOFF = "ENROUTE_TO_DROPOFF";
    public static final String STATUS_COMPLETE = "COMPLETE";
    public static final String STATUS_CANCELED = "CANCELED";

    private final String tripName;
    private final String tripStatus;
    private final LatLng vehicleLocation;
    private final LatLng pickupLocation;
    private final LatLng dropoffLocation;
    private final List<LatLng> intermediateDestinations;
    private final Double remainingEtaMinutes;

    public TripInfo(String tripName, String tripStatus, LatLng vehicleLocation, LatLng pickupLocation,
                    LatLng dropoffLocation, List<LatLng> intermediateDestinations, Double remainingEtaMinutes) {
        this.tripName = tripName;
        this.tripStatus = tripStatus;
        this.vehicleLocation = vehicleLocation;
        this.pickupLocation = pickupLocation;
        this.dropoffLocation = dropoffLocation;
        this.intermediateDestinations = intermediateDestinations == null
            ? Collections.<LatLng>emptyList() : Collections.unmodifiableList(intermediateDestinations);
        this.remainingEtaMinutes = remainingEtaMinutes;
    }

    public String getTripName() { return tripName; }
    public String getTripStatus() { return tripStatus; }
    public LatLng getVehicleLocation() { return vehicleLocation; }
    public LatLng getPickupLocation() { return pickupLocation; }
    public LatLng getDropoffLocation() { return dropoffLocation; }
    public List<LatLng> getIntermediateDestinations() { return intermediateDestinations; }
    public Double getRemainingEtaMinutes() { return remainingEtaMinutes; }

    /** Whether the passenger is still to be picked up (the vehicle heads for the pickup). */
    public boolean isBeforePickup() {
        return STATUS_NEW.equals(tripStatus) || STATUS_ENROUTE_TO_PICKUP.equals(tripStatus)
            || STATUS_ARRIVED_AT_PICKUP.equals(tripStatus);
    }

    /** Whether the trip has ended (complete or cancelled). */
    public boolean isTerminal() {
        return STATUS_COMPLETE.equals(tripStatus) || STATUS_CANCELED.equals(tripStatus);
    }
}
