// Stand-in for the Fleet Engine consumer SDK's ConsumerGoogleMap (com.google.android.libraries.
// mapsplatform.transportation.consumer, not served here), the Google map inside a ConsumerMapView: a
// plain map that keeps its camera, markers, polylines and polygons, calls the app's camera and marker
// listeners as the real map does, and draws itself in its view (Web Mercator, no tiles). Markers,
// polylines and polygons are play-services-maps' own Marker/Polyline/Polygon over the stand-in shapes
// in MapShapes; CameraUpdateFactory and BitmapDescriptorFactory work through MapRenderer.
// Beyond the SDK's members it has standInDragTo/standInMarkers/standInPolylines for a host playing the user.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsumerGoogleMap {

    /** Called once the map is ready to be used. */
    public abstract static class ConsumerMapReadyCallback {
        public abstract void onConsumerMapReady(ConsumerGoogleMap consumerGoogleMap);
    }

    /** Steps of a camera animation, one a frame of FRAME_MS. */
    private static final long FRAME_MS = 50;

    private final ConsumerMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ConsumerController consumerController;
    private final UiSettings uiSettings;
    private final Settings settings = new Settings();
    private final Map<MapShapes.MarkerState, Marker> markers = new LinkedHashMap<>();
    private final Map<MapShapes.PolylineState, Polyline> polylines = new LinkedHashMap<>();
    private final Map<MapShapes.PolygonState, Polygon> polygons = new LinkedHashMap<>();
    private int nextId;

    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), MapRenderer.MIN_ZOOM);
    private final int[] padding = new int[4];
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private boolean indoorEnabled = true;
    private boolean trafficEnabled;
    private int mapType = 1;
    private float minZoom = MapRenderer.MIN_ZOOM;
    private float maxZoom = MapRenderer.MAX_ZOOM;
    private MapStyleOptions mapStyle;

    private GoogleMap.OnCameraMoveStartedListener onCameraMoveStarted;
    private GoogleMap.OnCameraMoveListener onCameraMove;
    private GoogleMap.OnCameraMoveCanceledListener onCameraMoveCanceled;
    private GoogleMap.OnCameraIdleListener onCameraIdle;
    private GoogleMap.OnMarkerClickListener onMarkerClick;
    private GoogleMap.OnMapClickListener onMapClick;

    /** The running camera animation: its remaining frames and callback. */
    private Runnable animation;
    private GoogleMap.CancelableCallback animationCallback;

    ConsumerGoogleMap(ConsumerMapView view) {
        this.view = view;
        MapRenderer.install();
        this.consumerController = new ConsumerController(this);
        this.uiSettings = newUiSettings(settings);
    }

    public ConsumerController getConsumerController() {
        return consumerController;
    }

    // --- camera ---

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        cancelAnimation();
        CameraPosition target = target(update);
        startMove(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        setCamera(target);
        main.post(this::idle);
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, 300, null);
    }

    public void animateCamera(CameraUpdate update, GoogleMap.CancelableCallback callback) {
        animateCamera(update, 300, callback);
    }

    public void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        cancelAnimation();
        CameraPosition from = camera;
        CameraPosition to = target(update);
        startMove(GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
        // A duration of zero or less is raised to one frame here, where the real map throws
        // IllegalArgumentException for a duration that isn't strictly positive.
        animate(from, to, Math.max(FRAME_MS, durationMs), callback);
    }

    public void stopAnimation() {
        cancelAnimation();
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
        view.invalidate();
    }

    public void setMinZoomPreference(float zoom) { minZoom = zoom; }

    public void setMaxZoomPreference(float zoom) { maxZoom = zoom; }

    public void resetMinMaxZoomPreference() {
        minZoom = MapRenderer.MIN_ZOOM;
        maxZoom = MapRenderer.MAX_ZOOM;
    }

    /**
     * Both getters give back the zoom preferences (or the renderer's bounds after a reset), unlike
     * the real map, whose getters report the zoom range that the map itself supports.
     */
    public float getMinZoomLevel() { return minZoom; }

    public float getMaxZoomLevel() { return maxZoom; }

    // --- shapes ---

    public Marker addMarker(MarkerOptions options) {
        MapShapes.MarkerState state = new MapShapes.MarkerState(this, "m" + nextId++, options);
        Marker marker = new Marker(state);
        markers.put(state, marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        MapShapes.PolylineState state = new MapShapes.PolylineState(this, "pl" + nextId++, options);
        Polyline polyline = new Polyline(state);
        polylines.put(state, polyline);
        view.invalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        MapShapes.PolygonState state = new MapShapes.PolygonState(this, "pg" + nextId++, options);
        Polygon polygon = new Polygon(state);
        polygons.put(state, polygon);
        view.invalidate();
        return polygon;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
        polygons.clear();
        view.invalidate();
    }

    void removeMarker(MapShapes.MarkerState state) { markers.remove(state); view.invalidate(); }

    void removePolyline(MapShapes.PolylineState state) { polylines.remove(state); view.invalidate(); }

    void removePolygon(MapShapes.PolygonState state) { polygons.remove(state); view.invalidate(); }

    void shapesChanged() { view.invalidate(); }

    // --- settings ---

    public UiSettings getUiSettings() { return uiSettings; }

    public boolean isMyLocationEnabled() { return myLocationEnabled; }

    /**
     * No location permission is checked here, unlike the real map, which throws a
     * SecurityException when neither location permission has been granted; the dot is drawn at the
     * view's device location.
     */
    public void setMyLocationEnabled(boolean enabled) { myLocationEnabled = enabled; view.invalidate(); }

    /** Keeps the style; the stand-in draws without one. Returns true as a style that parsed would. */
    public boolean setMapStyle(MapStyleOptions style) { mapStyle = style; return true; }

    public boolean isBuildingsEnabled() { return buildingsEnabled; }

    public void setBuildingsEnabled(boolean enabled) { buildingsEnabled = enabled; }

    public boolean isIndoorEnabled() { return indoorEnabled; }

    /**
     * Always returns true, where the real map returns false when the indoor layer could not be
     * enabled.
     */
    public boolean setIndoorEnabled(boolean enabled) { indoorEnabled = enabled; return true; }

    public boolean isTrafficEnabled() { return trafficEnabled; }

    public void setTrafficEnabled(boolean enabled) { trafficEnabled = enabled; }

    public int getMapType() { return mapType; }

    public void setMapType(int type) { mapType = type; }

    // --- listeners ---

    public void setOnCameraMoveStartedListener(GoogleMap.OnCameraMoveStartedListener listener) { onCameraMoveStarted = listener; }

    public void setOnCameraMoveListener(GoogleMap.OnCameraMoveListener listener) { onCameraMove = listener; }

    public void setOnCameraMoveCanceledListener(GoogleMap.OnCameraMoveCanceledListener listener) { onCameraMoveCanceled = listener; }

    public void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) { onCameraIdle = listener; }

    public void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) { onMarkerClick = listener; }

    public void setOnMapClickListener(GoogleMap.OnMapClickListener listener) { onMapClick = listener; }

    // --- the user's part, for a host that plays the user ---

    /**
     * Drags the map so that its camera comes to target, as a finger would: the camera-move-started
     * listener hears REASON_GESTURE, the move listener each step, the idle listener at the end.
     * Returns false (and moves nothing) while scroll gestures are off.
     */
    public boolean standInDragTo(LatLng target) {
        if (!settings.scrollGestures) return false;
        cancelAnimation();
        startMove(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        animate(camera, CameraPosition.builder(camera).target(target).build(), 400, null);
        return true;
    }

    /** The markers on the map, in the order they were added. */
    public List<Marker> standInMarkers() { return new ArrayList<>(markers.values()); }

    /** The polylines on the map, in the order they were added. */
    public List<Polyline> standInPolylines() { return new ArrayList<>(polylines.values()); }

    /** The polygons on the map, in the order they were added. */
    public List<Polygon> standInPolygons() { return new ArrayList<>(polygons.values()); }

    /** A tap at (x, y) px in the view: the top marker there gets the marker listener, else the map listener. */
    void tap(float x, float y) {
        float touch = 24 * density();
        List<MapShapes.MarkerState> top = new ArrayList<>(markers.keySet());
        top.sort(Comparator.comparingDouble(state -> -state.zIndex));
        for (MapShapes.MarkerState state : top) {
            if (!state.visible || state.position == null) continue;
            float[] p = toScreen(state.position);
            if (Math.abs(p[0] - x) <= touch && Math.abs(p[1] - y) <= touch) {
                Marker marker = markers.get(state);
                boolean consumed = onMarkerClick != null && onMarkerClick.onMarkerClick(marker);
                if (!consumed) animateCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(state.position));
                return;
            }
        }
        if (onMapClick != null) onMapClick.onMapClick(fromScreen(x, y));
    }

    /** A finger moving by (dx, dy) px: the map follows it. */
    void drag(float dx, float dy, boolean first) {
        if (!settings.scrollGestures) return;
        if (first) {
            cancelAnimation();
            startMove(GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE);
        }
        double[] center = MapRenderer.toWorld(camera.target, camera.zoom, density());
        setCamera(CameraPosition.builder(camera)
            .target(MapRenderer.fromWorld(center[0] - dx, center[1] - dy, camera.zoom, density())).build());
    }

    void dragEnded() {
        if (settings.scrollGestures) idle();
    }

    // --- internals ---

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    private MapRenderer.Viewport viewport() {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getHeight() > 0 ? view.getHeight() : view.getResources().getDisplayMetrics().heightPixels;
        return new MapRenderer.Viewport(width, height, padding.clone(), density());
    }

    private CameraPosition target(CameraUpdate update) {
        CameraPosition next = MapRenderer.moveOf(update).apply(camera, viewport());
        float zoom = Math.max(minZoom, Math.min(maxZoom, next.zoom));
        return CameraPosition.builder(next).zoom(zoom).build();
    }

    private void startMove(int reason) {
        if (onCameraMoveStarted != null) onCameraMoveStarted.onCameraMoveStarted(reason);
    }

    private void setCamera(CameraPosition position) {
        camera = position;
        view.invalidate();
        if (onCameraMove != null) onCameraMove.onCameraMove();
    }

    private void idle() {
        if (onCameraIdle != null) onCameraIdle.onCameraIdle();
    }

    private void animate(CameraPosition from, CameraPosition to, long durationMs, GoogleMap.CancelableCallback callback) {
        long frames = Math.max(1, durationMs / FRAME_MS);
        animationCallback = callback;
        animation = new Runnable() {
            long frame = 0;

            @Override public void run() {
                frame++;
                double t = Math.min(1.0, frame / (double) frames);
                if (t >= 1.0) {
                    animation = null;
                    animationCallback = null;
                    setCamera(to);
                    if (callback != null) callback.onFinish();
                    idle();
                } else {
                    setCamera(between(from, to, t));
                    main.postDelayed(this, FRAME_MS);
                }
            }
        };
        main.postDelayed(animation, FRAME_MS);
    }

    private void cancelAnimation() {
        if (animation == null) return;
        main.removeCallbacks(animation);
        animation = null;
        GoogleMap.CancelableCallback callback = animationCallback;
        animationCallback = null;
        if (onCameraMoveCanceled != null) onCameraMoveCanceled.onCameraMoveCanceled();
        if (callback != null) callback.onCancel();
    }

    private static CameraPosition between(CameraPosition from, CameraPosition to, double t) {
        LatLng target = new LatLng(
            from.target.latitude + (to.target.latitude - from.target.latitude) * t,
            from.target.longitude + (to.target.longitude - from.target.longitude) * t);
        return new CameraPosition(target, (float) (from.zoom + (to.zoom - from.zoom) * t),
            (float) (from.tilt + (to.tilt - from.tilt) * t), (float) (from.bearing + (to.bearing - from.bearing) * t));
    }

    /** Screen px of a point: the camera target sits in the middle of the padded area. */
    float[] toScreen(LatLng point) {
        MapRenderer.Viewport viewport = viewport();
        double[] center = MapRenderer.toWorld(camera.target, camera.zoom, viewport.density);
        double[] world = MapRenderer.toWorld(point, camera.zoom, viewport.density);
        float cx = viewport.padding[0] + viewport.innerWidth() / 2f;
        float cy = viewport.padding[1] + viewport.innerHeight() / 2f;
        return new float[] {(float) (cx + world[0] - center[0]), (float) (cy + world[1] - center[1])};
    }

    LatLng fromScreen(float x, float y) {
        MapRenderer.Viewport viewport = viewport();
        double[] center = MapRenderer.toWorld(camera.target, camera.zoom, viewport.density);
        float cx = viewport.padding[0] + viewport.innerWidth() / 2f;
        float cy = viewport.padding[1] + viewport.innerHeight() / 2f;
        return MapRenderer.fromWorld(center[0] + x - cx, center[1] + y - cy, camera.zoom, viewport.density);
    }

    // --- drawing ---

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * A plain background with street lines stands in for map tiles, so no roads, labels or places
     * of the real map are drawn.
     */
    void draw(Canvas canvas, Context context) {
        int width = view.getWidth();
        int height = view.getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.rgb(0xEE, 0xEB, 0xE3));
        canvas.drawRect(0, 0, width, height, paint);
        drawStreets(canvas, width, height);

        List<MapShapes.PolygonState> polygonStates = new ArrayList<>(polygons.keySet());
        polygonStates.sort(Comparator.comparingDouble(state -> state.zIndex));
        for (MapShapes.PolygonState state : polygonStates) {
            if (!state.visible || state.points.isEmpty()) continue;
            Path path = path(state.points);
            path.close();
            if (Color.alpha(state.fillColor) > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(state.fillColor);
                canvas.drawPath(path, paint);
            }
            stroke(canvas, path, state.strokeColor, state.strokeWidth);
        }
        List<MapShapes.PolylineState> polylineStates = new ArrayList<>(polylines.keySet());
        polylineStates.sort(Comparator.comparingDouble(state -> state.zIndex));
        for (MapShapes.PolylineState state : polylineStates) {
            if (state.visible && !state.points.isEmpty()) stroke(canvas, path(state.points), state.color, state.width);
        }
        if (myLocationEnabled) drawMyLocation(canvas, context);
        List<MapShapes.MarkerState> markerStates = new ArrayList<>(markers.keySet());
        markerStates.sort(Comparator.comparingDouble(state -> state.zIndex));
        for (MapShapes.MarkerState state : markerStates) {
            if (state.visible && state.position != null) drawMarker(canvas, context, state);
        }
    }

    /** Light street lines every 0.002 degrees (about 200 m; wider apart when zoomed out), so that a move of the camera shows. */
    private void drawStreets(Canvas canvas, int width, int height) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density());
        paint.setColor(Color.WHITE);
        LatLng topLeft = fromScreen(0, 0);
        LatLng bottomRight = fromScreen(width, height);
        double step = 0.002 * Math.pow(2, Math.max(0, Math.round(15 - camera.zoom)));
        for (double lat = Math.floor(bottomRight.latitude / step) * step; lat <= topLeft.latitude; lat += step) {
            float y = toScreen(new LatLng(lat, topLeft.longitude))[1];
            canvas.drawLine(0, y, width, y, paint);
        }
        for (double lng = Math.floor(topLeft.longitude / step) * step; lng <= bottomRight.longitude; lng += step) {
            float x = toScreen(new LatLng(topLeft.latitude, lng))[0];
            canvas.drawLine(x, 0, x, height, paint);
        }
    }

    private Path path(List<LatLng> points) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            float[] p = toScreen(points.get(i));
            if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
        }
        return path;
    }

    private void stroke(Canvas canvas, Path path, int color, float width) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(color);
        paint.setStrokeWidth(width);
        canvas.drawPath(path, paint);
    }

    private void drawMyLocation(Canvas canvas, Context context) {
        android.location.Location here = view.standInLastLocation();
        if (here == null) return;
        float[] p = toScreen(new LatLng(here.getLatitude(), here.getLongitude()));
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(p[0], p[1], 9 * density(), paint);
        paint.setColor(Color.rgb(0x1A, 0x73, 0xE8));
        canvas.drawCircle(p[0], p[1], 7 * density(), paint);
    }

    private void drawMarker(Canvas canvas, Context context, MapShapes.MarkerState state) {
        float[] p = toScreen(state.position);
        MapRenderer.Icon icon = MapRenderer.iconOf(state.icon);
        Bitmap bitmap = icon == null ? null : icon.bitmap;
        Drawable drawable = icon != null && icon.resourceId != 0 ? ContextCompat.getDrawable(context, icon.resourceId) : null;
        int alpha = Math.round(255 * state.alpha);
        if (bitmap != null || drawable != null) {
            int w = bitmap != null ? bitmap.getWidth() : Math.max(1, drawable.getIntrinsicWidth());
            int h = bitmap != null ? bitmap.getHeight() : Math.max(1, drawable.getIntrinsicHeight());
            canvas.save();
            canvas.translate(p[0], p[1]);
            canvas.rotate(state.rotation);
            canvas.translate(-state.anchorU * w, -state.anchorV * h);
            if (bitmap != null) {
                paint.setAlpha(alpha);
                canvas.drawBitmap(bitmap, new Matrix(), paint);
                paint.setAlpha(255);
            } else {
                drawable.setBounds(0, 0, w, h);
                drawable.setAlpha(alpha);
                drawable.draw(canvas);
            }
            canvas.restore();
        } else {
            // A default pin: a circle of the marker's hue standing on its point.
            float hue = icon == null ? 0f : icon.hue;
            float r = 10 * density();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.HSVToColor(alpha, new float[] {hue, 0.85f, 0.9f}));
            canvas.drawCircle(p[0], p[1] - r * 1.6f, r, paint);
            paint.setStrokeWidth(2 * density());
            canvas.drawLine(p[0], p[1] - r, p[0], p[1], paint);
        }
    }

    // --- UiSettings over a plain settings holder ---

    /** The settings UiSettings reads and writes (stand-in for the renderer's UI settings). */
    private static final class Settings implements IUiSettingsDelegate {
        boolean zoomControls;
        boolean compass = true;
        boolean myLocationButton = true;
        boolean scrollGestures = true;
        boolean zoomGestures = true;
        boolean tiltGestures = true;
        boolean rotateGestures = true;
        boolean scrollDuringRotateOrZoom = true;
        boolean indoorLevelPicker = true;
        boolean mapToolbar = true;

        @Override public void setAllGesturesEnabled(boolean enabled) {
            scrollGestures = enabled;
            zoomGestures = enabled;
            tiltGestures = enabled;
            rotateGestures = enabled;
        }
        @Override public void setCompassEnabled(boolean enabled) { compass = enabled; }
        @Override public void setIndoorLevelPickerEnabled(boolean enabled) { indoorLevelPicker = enabled; }
        @Override public void setMapToolbarEnabled(boolean enabled) { mapToolbar = enabled; }
        @Override public void setMyLocationButtonEnabled(boolean enabled) { myLocationButton = enabled; }
        @Override public void setRotateGesturesEnabled(boolean enabled) { rotateGestures = enabled; }
        @Override public void setScrollGesturesEnabled(boolean enabled) { scrollGestures = enabled; }
        @Override public void setScrollGesturesEnabledDuringRotateOrZoom(boolean enabled) { scrollDuringRotateOrZoom = enabled; }
        @Override public void setTiltGesturesEnabled(boolean enabled) { tiltGestures = enabled; }
        @Override public void setZoomControlsEnabled(boolean enabled) { zoomControls = enabled; }
        @Override public void setZoomGesturesEnabled(boolean enabled) { zoomGestures = enabled; }
        @Override public boolean isCompassEnabled() { return compass; }
        @Override public boolean isIndoorLevelPickerEnabled() { return indoorLevelPicker; }
        @Override public boolean isMapToolbarEnabled() { return mapToolbar; }
        @Override public boolean isMyLocationButtonEnabled() { return myLocationButton; }
        @Override public boolean isRotateGesturesEnabled() { return rotateGestures; }
        @Override public boolean isScrollGesturesEnabled() { return scrollGestures; }
        @Override public boolean isScrollGesturesEnabledDuringRotateOrZoom() { return scrollDuringRotateOrZoom; }
        @Override public boolean isTiltGesturesEnabled() { return tiltGestures; }
        @Override public boolean isZoomControlsEnabled() { return zoomControls; }
        @Override public boolean isZoomGesturesEnabled() { return zoomGestures; }
        @Override public IBinder asBinder() { return null; }
    }

    /** UiSettings' constructor is package-private in play-services-maps: the renderer makes it. */
    private static UiSettings newUiSettings(IUiSettingsDelegate delegate) {
        try {
            Constructor<UiSettings> constructor = UiSettings.class.getDeclaredConstructor(IUiSettingsDelegate.class);
            constructor.setAccessible(true);
            return constructor.newInstance(delegate);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("UiSettings can't be made", e);
        }
    }
}
