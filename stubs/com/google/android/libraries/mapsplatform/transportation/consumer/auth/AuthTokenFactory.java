// Stand-in for the Fleet Engine consumer SDK's AuthTokenFactory (not served here): the app's source of
// Fleet Engine tokens, asked per trip.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

public interface AuthTokenFactory {
    String getToken(AuthTokenContext context);
}
