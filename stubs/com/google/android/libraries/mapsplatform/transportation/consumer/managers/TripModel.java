// Stand-in for the Fleet Engine consumer SDK's TripModel (not served here): one trip by its trip name
// ("providers/{project}/trips/{id}"), read anew every refresh interval of its options while anyone listens
// (a TripModelCallback or a shown JourneySharingSession). Fleet Engine itself can't be had here: the trip is
// read from the Fleet Engine stand-in of the passenger backend stand-in, GET {base}v1/{tripName} with
// "Authorization: Bearer <token>" (the token from the app's AuthTokenFactory for the trip's id), where {base}
// is the system property fleetengine.baseUrl, else passenger.api.baseUrl. Without either nothing is read.
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenContext;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TripModel {
    private final String tripName;
    private final AuthTokenFactory authTokenFactory;
    private TripModelOptions options = TripModelOptions.builder().build();
    private final List<TripModelCallback> callbacks = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ScheduledExecutorService reader;
    private ScheduledFuture<?> readJob;
    private volatile TripInfo tripInfo;

    TripModel(String tripName, AuthTokenFactory authTokenFactory) {
        this.tripName = tripName;
        this.authTokenFactory = authTokenFactory;
    }

    public String getTripName() {
        return tripName;
    }

    /** The trip's id: the last part of its trip name. */
    public String getTripId() {
        return tripName == null ? null : tripName.substring(tripName.lastIndexOf('/') + 1);
    }

    public synchronized void setTripModelOptions(TripModelOptions options) {
        this.options = options;
        if (readJob != null) {
            stopReading();
            startReading();
        }
    }

    public TripModelOptions getTripModelOptions() {
        return options;
    }

    /** The trip as last read (null before the first read). */
    public TripInfo getTripInfo() {
        return tripInfo;
    }

    /** Listens to the trip: reading starts with the first callback and stops with the last one. */
    public synchronized void registerTripCallback(TripModelCallback callback) {
        if (!callbacks.contains(callback)) callbacks.add(callback);
        TripInfo known = tripInfo;
        if (known != null) main.post(() -> callback.onTripUpdated(this, known));
        startReading();
    }

    public synchronized void unregisterTripCallback(TripModelCallback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty()) stopReading();
    }

    private void startReading() {
        if (readJob != null || baseUrl() == null) return;
        if (reader == null) {
            reader = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread t = new Thread(r, "trip-model " + getTripId());
                t.setDaemon(true);
                return t;
            });
        }
        long interval = Math.max(500L, options.getRefreshIntervalMillis());
        readJob = reader.scheduleWithFixedDelay(this::readOnce, 0L, interval, TimeUnit.MILLISECONDS);
    }

    private void stopReading() {
        if (readJob != null) readJob.cancel(false);
        readJob = null;
    }

    private static String baseUrl() {
        String base = System.getProperty("fleetengine.baseUrl");
        if (base == null || base.isEmpty()) base = System.getProperty("passenger.api.baseUrl");
        if (base == null || base.isEmpty()) return null;
        return base.endsWith("/") ? base : base + "/";
    }

    private void readOnce() {
        try {
            TripInfo info = read();
            tripInfo = info;
            main.post(() -> { for (TripModelCallback c : callbacks) c.onTripUpdated(this, info); });
            if (info.isTerminal()) stopReading();
        } catch (Exception e) {
            main.post(() -> { for (TripModelCallback c : callbacks) c.onTripRefreshError(this, e); });
        }
    }

    private TripInfo read() throws Exception {
        String base = baseUrl();
        if (base == null) throw new IllegalStateException("No Fleet Engine address set");
        if (authTokenFactory == null) throw new IllegalStateException("No token factory");
        String token = authTokenFactory.getToken(new AuthTokenContext(getTripId()));
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "v1/" + tripName).openConnection();
        try {
            connection.setRequestProperty("Authorization", "Bearer " + token);
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            int code = connection.getResponseCode();
            if (code != 200) throw new IllegalStateException("Trip " + tripName + ": HTTP " + code);
            JsonObject trip = new Gson().fromJson(readAll(connection.getInputStream()), JsonObject.class);
            List<LatLng> stops = new ArrayList<>();
            JsonElement between = trip.get("intermediateDestinations");
            if (between != null && between.isJsonArray()) {
                for (JsonElement e : (JsonArray) between) {
                    LatLng p = point(e);
                    if (p != null) stops.add(p);
                }
            }
            JsonElement eta = trip.get("remainingEtaMinutes");
            return new TripInfo(
                tripName,
                text(trip, "tripStatus"),
                point(trip.get("vehicleLocation")),
                point(trip.get("pickupPoint")),
                point(trip.get("dropoffPoint")),
                stops,
                eta != null && !eta.isJsonNull() ? eta.getAsDouble() : null);
        } finally {
            connection.disconnect();
        }
    }

    private static String text(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static LatLng point(JsonElement e) {
        if (e == null || !e.isJsonObject()) return null;
        JsonObject o = e.getAsJsonObject();
        JsonElement lat = o.get("latitude");
        JsonElement lng = o.get("longitude");
        if (lat == null || lng == null || lat.isJsonNull() || lng.isJsonNull()) return null;
        return new LatLng(lat.getAsDouble(), lng.getAsDouble());
    }

    private static String readAll(InputStream in) throws Exception {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) out.write(buffer, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
