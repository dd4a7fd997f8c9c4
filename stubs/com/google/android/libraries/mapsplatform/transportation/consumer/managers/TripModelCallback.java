// Stand-in for the Fleet Engine consumer SDK's TripModelCallback (not served here): told each time a trip model
// has read its trip anew (on the main thread).
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;

public abstract class TripModelCallback {
    public void onTripUpdated(TripModel tripModel, TripInfo tripInfo) {}

    /** A read failed (no token, the trip unknown, the service unreachable). */
    public void onTripRefreshError(TripModel tripModel, Exception error) {}
}
