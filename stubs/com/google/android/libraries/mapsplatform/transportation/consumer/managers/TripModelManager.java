// Stand-in for the Fleet Engine consumer SDK's TripModelManager (not served here): one TripModel a trip name,
// each reading its trip with tokens from the app's AuthTokenFactory.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import java.util.HashMap;
import java.util.Map;

public class TripModelManager {
    private final Map<String, TripModel> models = new HashMap<>();
    private final AuthTokenFactory authTokenFactory;

    public TripModelManager() {
        this(null);
    }

    public TripModelManager(AuthTokenFactory authTokenFactory) {
        this.authTokenFactory = authTokenFactory;
    }

    public synchronized TripModel getTripModel(String tripName) {
        return models.computeIfAbsent(tripName, name -> new TripModel(name, authTokenFactory));
    }
}
