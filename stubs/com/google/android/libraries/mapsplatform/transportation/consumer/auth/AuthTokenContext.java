// Stand-in for the Fleet Engine consumer SDK's AuthTokenContext (not served here): what a token is asked for.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

public class AuthTokenContext {
    private final String tripId;

    public AuthTokenContext(String tripId) {
        this.tripId = tripId;
    }

    public String getTripId() {
        return tripId;
    }
}
