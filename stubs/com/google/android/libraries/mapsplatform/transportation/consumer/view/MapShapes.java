// Stand-in for the map renderer's marker, polyline and polygon objects that Google Play services supply
// behind play-services-maps' Marker, Polyline and Polygon (their delegates zzaj, zzar, zzao; each method is
// named here after the public member of the Marker/Polyline/Polygon that calls it). They keep their state
// for ConsumerGoogleMap, which draws them, and take themselves off the map when removed.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.os.IBinder;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.internal.maps.zzar;
import com.google.android.gms.maps.model.Cap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of a marker, a polyline and a polygon, filled from their options and read and
 * written through the renderer delegate interfaces that the public shape classes call. Some
 * setters call shapesChanged on the owning ConsumerGoogleMap, and remove hands the shape to that
 * map to drop. Equality is by identity, and the hash is the id's.
 */
final class MapShapes {
    private MapShapes() {}

    /** A marker on the stand-in map. */
    static final class MarkerState implements zzaj {
        private final ConsumerGoogleMap map;
        final String id;
        LatLng position;
        String title;
        String snippet;
        IObjectWrapper icon;
        float anchorU;
        float anchorV;
        float infoAnchorU;
        float infoAnchorV;
        float alpha;
        float rotation;
        float zIndex;
        boolean draggable;
        boolean flat;
        boolean visible;
        boolean infoWindowShown;
        IObjectWrapper tag = ObjectWrapper.wrap(null);

        MarkerState(ConsumerGoogleMap map, String id, MarkerOptions options) {
            this.map = map;
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? null : options.getIcon().zza();
            anchorU = options.getAnchorU();
            anchorV = options.getAnchorV();
            infoAnchorU = options.getInfoWindowAnchorU();
            infoAnchorV = options.getInfoWindowAnchorV();
            alpha = options.getAlpha();
            rotation = options.getRotation();
            zIndex = options.getZIndex();
            draggable = options.isDraggable();
            flat = options.isFlat();
            visible = options.isVisible();
        }

        private void changed() { map.shapesChanged(); }

        @Override public float zzd() { return alpha; } // getAlpha
        @Override public float zze() { return rotation; } // getRotation
        @Override public float zzf() { return zIndex; } // getZIndex
        @Override public int zzg() { return id.hashCode(); } // hashCode
        @Override public IObjectWrapper zzh() { return ObjectWrapper.wrap(null); } // (no public caller)
        @Override public IObjectWrapper zzi() { return tag; } // getTag
        @Override public LatLng zzj() { return position; } // getPosition
        @Override public String zzk() { return id; } // getId
        @Override public String zzl() { return snippet; } // getSnippet
        @Override public String zzm() { return title; } // getTitle
        @Override public void zzn() { infoWindowShown = false; } // hideInfoWindow
        @Override public void zzo() { map.removeMarker(this); } // remove
        @Override public void zzp(float value) { alpha = value; changed(); } // setAlpha
        @Override public void zzq(float u, float v) { anchorU = u; anchorV = v; changed(); } // setAnchor
        @Override public void zzr(boolean value) { draggable = value; } // setDraggable
        @Override public void zzs(boolean value) { flat = value; } // setFlat
        @Override public void zzt(IObjectWrapper value) { icon = value; changed(); } // setIcon
        @Override public void zzu(IObjectWrapper value) { } // (no public caller)
        @Override public void zzv(float u, float v) { infoAnchorU = u; infoAnchorV = v; } // setInfoWindowAnchor
        @Override public void zzw(LatLng value) { position = value; changed(); } // setPosition
        @Override public void zzx(float value) { rotation = value; changed(); } // setRotation
        @Override public void zzy(String value) { snippet = value; } // setSnippet
        @Override public void zzz(IObjectWrapper value) { tag = value; } // setTag
        @Override public void zzA(String value) { title = value; } // setTitle
        @Override public void zzB(boolean value) { visible = value; changed(); } // setVisible
        @Override public void zzC(float value) { zIndex = value; changed(); } // setZIndex
        /**
         * Only this marker's flag is set and other markers keep theirs, unlike the Maps SDK, which
         * shows one info window at a time and closes the previous one.
         */
        @Override public void zzD() { infoWindowShown = true; } // showInfoWindow
        @Override public boolean zzE(zzaj other) { return other == this; } // equals
        @Override public boolean zzF() { return draggable; } // isDraggable
        @Override public boolean zzG() { return flat; } // isFlat
        @Override public boolean zzH() { return infoWindowShown; } // isInfoWindowShown
        @Override public boolean zzI() { return visible; } // isVisible
        @Override public IBinder asBinder() { return null; }
    }

    /** A polyline on the stand-in map. */
    static final class PolylineState implements zzar {
        private final ConsumerGoogleMap map;
        final String id;
        List<LatLng> points;
        float width;
        int color;
        float zIndex;
        int jointType;
        Cap startCap;
        Cap endCap;
        List patterns;
        List spans;
        boolean clickable;
        boolean geodesic;
        boolean visible;
        IObjectWrapper tag = ObjectWrapper.wrap(null);

        PolylineState(ConsumerGoogleMap map, String id, PolylineOptions options) {
            this.map = map;
            this.id = id;
            points = new ArrayList<>(options.getPoints());
            width = options.getWidth();
            color = options.getColor();
            zIndex = options.getZIndex();
            jointType = options.getJointType();
            startCap = options.getStartCap();
            endCap = options.getEndCap();
            patterns = options.getPattern();
            // Spans given in the options are dropped and getSpans starts empty, unlike the Maps
            // SDK, where a polyline keeps the spans its options set.
            spans = new ArrayList<>();
            clickable = options.isClickable();
            geodesic = options.isGeodesic();
            visible = options.isVisible();
        }

        private void changed() { map.shapesChanged(); }

        @Override public float zzd() { return width; } // getWidth
        @Override public float zze() { return zIndex; } // getZIndex
        @Override public int zzf() { return color; } // getColor
        @Override public int zzg() { return jointType; } // getJointType
        @Override public int zzh() { return id.hashCode(); } // hashCode
        @Override public IObjectWrapper zzi() { return tag; } // getTag
        @Override public Cap zzj() { return endCap; } // getEndCap
        @Override public Cap zzk() { return startCap; } // getStartCap
        @Override public String zzl() { return id; } // getId
        @Override public List zzm() { return patterns; } // getPattern
        @Override public List zzn() { return new ArrayList<>(points); } // getPoints
        @Override public List zzo() { return spans; } // getSpans
        @Override public void zzp() { map.removePolyline(this); } // remove
        @Override public void zzq(boolean value) { clickable = value; } // setClickable
        @Override public void zzr(int value) { color = value; changed(); } // setColor
        @Override public void zzs(Cap value) { endCap = value; } // setEndCap
        @Override public void zzt(boolean value) { geodesic = value; } // setGeodesic
        @Override public void zzu(int value) { jointType = value; } // setJointType
        @Override public void zzv(List value) { patterns = value; } // setPattern
        @Override public void zzw(List value) { points = new ArrayList<>(value); changed(); } // setPoints
        @Override public void zzx(List value) { spans = value; } // setSpans
        @Override public void zzy(Cap value) { startCap = value; } // setStartCap
        @Override public void zzz(IObjectWrapper value) { tag = value; } // setTag
        @Override public void zzA(boolean value) { visible = value; changed(); } // setVisible
        @Override public void zzB(float value) { width = value; changed(); } // setWidth
        @Override public void zzC(float value) { zIndex = value; changed(); } // setZIndex
        @Override public boolean zzD(zzar other) { return other == this; } // equals
        @Override public boolean zzE() { return clickable; } // isClickable
        @Override public boolean zzF() { return geodesic; } // isGeodesic
        @Override public boolean zzG() { return visible; } // isVisible
        @Override public IBinder asBinder() { return null; }
    }

    /** A polygon on the stand-in map. */
    static final class PolygonState implements zzao {
        private final ConsumerGoogleMap map;
        final String id;
        List<LatLng> points;
        List holes;
        float strokeWidth;
        int strokeColor;
        int fillColor;
        int strokeJointType;
        List strokePattern;
        float zIndex;
        boolean clickable;
        boolean geodesic;
        boolean visible;
        IObjectWrapper tag = ObjectWrapper.wrap(null);

        PolygonState(ConsumerGoogleMap map, String id, PolygonOptions options) {
            this.map = map;
            this.id = id;
            points = new ArrayList<>(options.getPoints());
            holes = options.getHoles();
            strokeWidth = options.getStrokeWidth();
            strokeColor = options.getStrokeColor();
            fillColor = options.getFillColor();
            strokeJointType = options.getStrokeJointType();
            strokePattern = options.getStrokePattern();
            zIndex = options.getZIndex();
            clickable = options.isClickable();
            geodesic = options.isGeodesic();
            visible = options.isVisible();
        }

        private void changed() { map.shapesChanged(); }

        @Override public float zzd() { return strokeWidth; } // getStrokeWidth
        @Override public float zze() { return zIndex; } // getZIndex
        @Override public int zzf() { return fillColor; } // getFillColor
        @Override public int zzg() { return strokeColor; } // getStrokeColor
        @Override public int zzh() { return strokeJointType; } // getStrokeJointType
        @Override public int zzi() { return id.hashCode(); } // hashCode
        @Override public IObjectWrapper zzj() { return tag; } // getTag
        @Override public String zzk() { return id; } // getId
        @Override public List zzl() { return holes; } // getHoles
        @Override public List zzm() { return new ArrayList<>(points); } // getPoints
        @Override public List zzn() { return strokePattern; } // getStrokePattern
        @Override public void zzo() { map.removePolygon(this); } // remove
        @Override public void zzp(boolean value) { clickable = value; } // setClickable
        @Override public void zzq(int value) { fillColor = value; changed(); } // setFillColor
        @Override public void zzr(boolean value) { geodesic = value; } // setGeodesic
        @Override public void zzs(List value) { holes = value; } // setHoles
        @Override public void zzt(List value) { points = new ArrayList<>(value); changed(); } // setPoints
        @Override public void zzu(int value) { strokeColor = value; changed(); } // setStrokeColor
        @Override public void zzv(int value) { strokeJointType = value; } // setStrokeJointType
        @Override public void zzw(List value) { strokePattern = value; } // setStrokePattern
        @Override public void zzx(float value) { strokeWidth = value; changed(); } // setStrokeWidth
        @Override public void zzy(IObjectWrapper value) { tag = value; } // setTag
        @Override public void zzz(boolean value) { visible = value; changed(); } // setVisible
        @Override public void zzA(float value) { zIndex = value; changed(); } // setZIndex
        @Override public boolean zzB(zzao other) { return other == this; } // equals
        @Override public boolean zzC() { return clickable; } // isClickable
        @Override public boolean zzD() { return geodesic; } // isGeodesic
        @Override public boolean zzE() { return visible; } // isVisible
        @Override public IBinder asBinder() { return null; }
    }
}
