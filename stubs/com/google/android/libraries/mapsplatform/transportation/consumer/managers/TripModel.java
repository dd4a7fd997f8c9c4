// Stand-in for the Fleet Engine consumer SDK's TripModel (not served here): one trip by its trip name,
// with the options it is refreshed with. Fleet Engine can't be had here, so it never learns trip data.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;

public class TripModel {
    private final String tripName;
    private TripModelOptions options = TripModelOptions.builder().build();

    TripModel(String tripName) {
        this.tripName = tripName;
    }

    public String getTripName() {
        return tripName;
    }

    public void setTripModelOptions(TripModelOptions options) {
        this.options = options;
    }

    public TripModelOptions getTripModelOptions() {
        return options;
    }
}
