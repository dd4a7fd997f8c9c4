// Stand-in for the Fleet Engine consumer SDK's ConsumerMapView (not served here): the view that holds the
// consumer map. Its map (ConsumerGoogleMap, a plain stand-in map) is ready at once: the ready callback
// runs on the main thread's next turn. The view draws the map and lets a finger drag it or tap a marker.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMapOptions;
import devicelocation.DeviceLocation;

public class ConsumerMapView extends FrameLayout {
    private ConsumerGoogleMap map;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public ConsumerMapView(Context context) {
        this(context, null);
    }

    public ConsumerMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsumerMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        setClickable(true);
    }

    /** Hands the map to callback once it is ready (on the main thread, right after this call). */
    public void getConsumerGoogleMapAsync(
        ConsumerGoogleMap.ConsumerMapReadyCallback callback, FragmentActivity activity, GoogleMapOptions options) {
        ConsumerGoogleMap ready = standInMap();
        if (options != null && options.getCamera() != null) {
            ready.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(options.getCamera()));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onConsumerMapReady(ready));
    }

    /** The map of this view (made on first use). */
    public ConsumerGoogleMap standInMap() {
        if (map == null) map = new ConsumerGoogleMap(this);
        return map;
    }

    /** Where the device is, for the my-location layer. */
    Location standInLastLocation() {
        return DeviceLocation.current();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (map != null) map.draw(canvas, getContext());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (map == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > slop) {
                    dragging = true;
                    map.drag(event.getX() - lastX, event.getY() - lastY, true);
                } else if (dragging) {
                    map.drag(event.getX() - lastX, event.getY() - lastY, false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) map.dragEnded(); else map.tap(event.getX(), event.getY());
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) map.dragEnded();
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
