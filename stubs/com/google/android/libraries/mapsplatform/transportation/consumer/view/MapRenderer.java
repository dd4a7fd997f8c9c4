// Stand-in for the map renderer that Google Play services load into play-services-maps (the factories
// behind CameraUpdateFactory and BitmapDescriptorFactory), which can't run under Robolectric. Installed
// once a ConsumerMapView exists; the camera updates and icons it makes are plain values that
// ConsumerGoogleMap applies and draws. Also the Web Mercator projection the stand-in map draws with.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.graphics.Bitmap;
import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.PinConfig;

final class MapRenderer {
    /** Tile size of the Web Mercator world at zoom 0, in dp. */
    static final double TILE = 256.0;
    static final float MIN_ZOOM = 2f;
    static final float MAX_ZOOM = 21f;

    private static boolean installed;

    private MapRenderer() {}

    /** Puts the stand-in factories behind CameraUpdateFactory and BitmapDescriptorFactory (once). */
    static synchronized void install() {
        if (installed) return;
        CameraUpdateFactory.zza(new CameraUpdates());
        BitmapDescriptorFactory.zza(new Icons());
        installed = true;
    }

    /** What a CameraUpdate asks for: a function from the current camera and the map's size to the new one. */
    interface CameraMove {
        CameraPosition apply(CameraPosition current, Viewport viewport);
    }

    /** The visible area: size in px, padding in px and the screen density. */
    static final class Viewport {
        final int width;
        final int height;
        final int[] padding;
        final float density;

        Viewport(int width, int height, int[] padding, float density) {
            this.width = width;
            this.height = height;
            this.padding = padding;
            this.density = density;
        }

        int innerWidth() { return Math.max(1, width - padding[0] - padding[2]); }
        int innerHeight() { return Math.max(1, height - padding[1] - padding[3]); }
    }

    /** The camera move a CameraUpdate carries. */
    static CameraMove moveOf(CameraUpdate update) {
        return ObjectWrapper.unwrap(update.zza());
    }

    /** What a BitmapDescriptor draws: a bitmap, a drawable resource or a default pin of a hue. */
    static final class Icon {
        final Bitmap bitmap;
        final int resourceId;
        final float hue;
        final String name;

        Icon(Bitmap bitmap, int resourceId, float hue, String name) {
            this.bitmap = bitmap;
            this.resourceId = resourceId;
            this.hue = hue;
            this.name = name;
        }
    }

    static Icon iconOf(BitmapDescriptor descriptor) {
        return descriptor == null ? null : ObjectWrapper.unwrap(descriptor.zza());
    }

    static Icon iconOf(IObjectWrapper wrapper) {
        return wrapper == null ? null : ObjectWrapper.unwrap(wrapper);
    }

    // --- Web Mercator ---

    /** World pixel (x, y) of a point at a zoom, for a world of TILE * 2^zoom * density px. */
    static double[] toWorld(LatLng point, float zoom, float density) {
        double size = TILE * Math.pow(2, zoom) * density;
        double sin = Math.sin(Math.toRadians(Math.max(-85.0, Math.min(85.0, point.latitude))));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[] {x, y};
    }

    static LatLng fromWorld(double x, double y, float zoom, float density) {
        double size = TILE * Math.pow(2, zoom) * density;
        double lng = x / size * 360.0 - 180.0;
        double n = Math.PI - 2 * Math.PI * y / size;
        double lat = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(lat, lng);
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    private static CameraPosition at(CameraPosition current, LatLng target, float zoom) {
        return CameraPosition.builder(current).target(target).zoom(clampZoom(zoom)).build();
    }

    /** The camera that shows bounds whole in the viewport less padding (px) on each side. */
    static CameraPosition fit(CameraPosition current, LatLngBounds bounds, int width, int height, int padding, float density) {
        double[] sw = toWorld(bounds.southwest, 0, 1);
        double[] ne = toWorld(bounds.northeast, 0, 1);
        double spanX = Math.max(1e-9, Math.abs(ne[0] - sw[0]));
        double spanY = Math.max(1e-9, Math.abs(sw[1] - ne[1]));
        double availX = Math.max(1, width - 2 * padding) / density;
        double availY = Math.max(1, height - 2 * padding) / density;
        double zoom = Math.min(Math.log(availX / spanX) / Math.log(2), Math.log(availY / spanY) / Math.log(2));
        LatLng center = fromWorld((sw[0] + ne[0]) / 2, (sw[1] + ne[1]) / 2, 0, 1);
        return at(current, center, (float) zoom);
    }

    /** Stand-in for the renderer's camera-update factory. */
    private static final class CameraUpdates implements ICameraUpdateFactoryDelegate {
        private static IObjectWrapper wrap(CameraMove move) {
            return ObjectWrapper.wrap(move);
        }

        @Override public IObjectWrapper newCameraPosition(CameraPosition position) {
            return wrap((current, viewport) -> position);
        }

        @Override public IObjectWrapper newLatLng(LatLng target) {
            return wrap((current, viewport) -> at(current, target, current.zoom));
        }

        @Override public IObjectWrapper newLatLngBounds(LatLngBounds bounds, int padding) {
            return wrap((current, viewport) ->
                fit(current, bounds, viewport.innerWidth(), viewport.innerHeight(), padding, viewport.density));
        }

        @Override public IObjectWrapper newLatLngBoundsWithSize(LatLngBounds bounds, int width, int height, int padding) {
            return wrap((current, viewport) -> fit(current, bounds, width, height, padding, viewport.density));
        }

        @Override public IObjectWrapper newLatLngZoom(LatLng target, float zoom) {
            return wrap((current, viewport) -> at(current, target, zoom));
        }

        @Override public IObjectWrapper scrollBy(float xPixel, float yPixel) {
            return wrap((current, viewport) -> {
                double[] center = toWorld(current.target, current.zoom, viewport.density);
                return at(current, fromWorld(center[0] + xPixel, center[1] + yPixel, current.zoom, viewport.density), current.zoom);
            });
        }

        @Override public IObjectWrapper zoomBy(float amount) {
            return wrap((current, viewport) -> at(current, current.target, current.zoom + amount));
        }

        @Override public IObjectWrapper zoomByWithFocus(float amount, int x, int y) {
            return wrap((current, viewport) -> {
                // The point under (x, y) stays where it is on the screen.
                float zoom = clampZoom(current.zoom + amount);
                double[] center = toWorld(current.target, current.zoom, viewport.density);
                double dx = x - viewport.width / 2.0;
                double dy = y - viewport.height / 2.0;
                LatLng focus = fromWorld(center[0] + dx, center[1] + dy, current.zoom, viewport.density);
                double[] focusAfter = toWorld(focus, zoom, viewport.density);
                return at(current, fromWorld(focusAfter[0] - dx, focusAfter[1] - dy, zoom, viewport.density), zoom);
            });
        }

        @Override public IObjectWrapper zoomIn() { return zoomBy(1f); }

        @Override public IObjectWrapper zoomOut() { return zoomBy(-1f); }

        @Override public IObjectWrapper zoomTo(float zoom) {
            return wrap((current, viewport) -> at(current, current.target, zoom));
        }

        @Override public IBinder asBinder() { return null; }
    }

    /** Stand-in for the renderer's bitmap-descriptor factory (zzk: the methods in BitmapDescriptorFactory's order). */
    private static final class Icons implements zzk {
        private static IObjectWrapper icon(Bitmap bitmap, int resourceId, float hue, String name) {
            return ObjectWrapper.wrap(new Icon(bitmap, resourceId, hue, name));
        }

        @Override public IObjectWrapper zzd() { return icon(null, 0, BitmapDescriptorFactory.HUE_RED, null); } // defaultMarker()
        @Override public IObjectWrapper zze(float hue) { return icon(null, 0, hue, null); } // defaultMarker(hue)
        @Override public IObjectWrapper zzf(String asset) { return icon(null, 0, BitmapDescriptorFactory.HUE_RED, asset); } // fromAsset
        @Override public IObjectWrapper zzg(Bitmap bitmap) { return icon(bitmap, 0, 0f, null); } // fromBitmap
        @Override public IObjectWrapper zzh(String file) { return icon(null, 0, BitmapDescriptorFactory.HUE_RED, file); } // fromFile
        @Override public IObjectWrapper zzi(String path) { return icon(null, 0, BitmapDescriptorFactory.HUE_RED, path); } // fromPath
        @Override public IObjectWrapper zzj(PinConfig pin) { return icon(null, 0, BitmapDescriptorFactory.HUE_RED, null); } // fromPinConfig
        @Override public IObjectWrapper zzk(int resourceId) { return icon(null, resourceId, 0f, null); } // fromResource
        @Override public IBinder asBinder() { return null; }
    }
}
