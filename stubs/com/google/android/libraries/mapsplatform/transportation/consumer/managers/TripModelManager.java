// Stand-in for the Fleet Engine consumer SDK's TripModelManager (not served here): one TripModel a trip name.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import java.util.HashMap;
import java.util.Map;

public class TripModelManager {
    private final Map<String, TripModel> models = new HashMap<>();

    public TripModelManager() {}

    public synchronized TripModel getTripModel(String tripName) {
        return models.computeIfAbsent(tripName, TripModel::new);
    }
}
