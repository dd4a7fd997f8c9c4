// Stand-in for the Fleet Engine consumer SDK's TripModelOptions (not served here): how often a trip is refreshed.
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

public class TripModelOptions {
    private final long refreshIntervalMillis;

    private TripModelOptions(long refreshIntervalMillis) {
        this.refreshIntervalMillis = refreshIntervalMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getRefreshIntervalMillis() {
        return refreshIntervalMillis;
    }

    public static class Builder {
        private long refreshIntervalMillis = 5000;

        public Builder setRefreshIntervalMillis(long millis) {
            refreshIntervalMillis = millis;
            return this;
        }

        public TripModelOptions build() {
            return new TripModelOptions(refreshIntervalMillis);
        }
    }
}
