// Stand-in for the Fleet Engine consumer SDK's ConsumerApi (not served here): the SDK's entry point,
// set up once with the app's project id and token factory; it hands out the TripModelManager.
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.app.Application;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

public class ConsumerApi {
    private static ConsumerApi instance;

    private final String providerId;
    private final AuthTokenFactory authTokenFactory;
    private final TripModelManager tripModelManager;

    private ConsumerApi(String providerId, AuthTokenFactory authTokenFactory) {
        this.providerId = providerId;
        this.authTokenFactory = authTokenFactory;
        this.tripModelManager = new TripModelManager(authTokenFactory);
    }

    /** Sets the SDK up (once; later calls get the same instance). Fails for a blank provider id. */
    public static synchronized Task<ConsumerApi> initialize(
        Application application, String providerId, AuthTokenFactory authTokenFactory) {
        if (providerId == null || providerId.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("providerId is empty"));
        }
        if (instance == null) instance = new ConsumerApi(providerId, authTokenFactory);
        return Tasks.forResult(instance);
    }

    public static synchronized Task<ConsumerApi> getInstance() {
        return instance != null ? Tasks.forResult(instance) : Tasks.forException(new IllegalStateException("not initialized"));
    }

    public String getProviderId() {
        return providerId;
    }

    public AuthTokenFactory getAuthTokenFactory() {
        return authTokenFactory;
    }

    public TripModelManager getTripModelManager() {
        return tripModelManager;
    }
}
