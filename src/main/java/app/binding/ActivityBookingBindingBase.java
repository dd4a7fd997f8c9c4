/*
 * Holds the booking screen layout's views as final fields, so screen code reaches the map, the
 * markers and the compose buttons directly. A subclass constructor passes each view found in the
 * layout once. Nothing is bound to data: the super call tracks 0 observable fields, and
 * setVariable accepts no variable id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

/**
 * Fields of the booking screen's binding (layout activity_booking), in the order its constructor
 * takes them. The bottom sheet is the container whose background follows the current sheet, and
 * its drag handle is the extra view the collapsed sheet leaves room for. The layout has no binding
 * variables.
 */
public abstract class ActivityBookingBindingBase extends ViewDataBinding {
    public final ComposeView backButton;
    public final FrameLayout container;
    public final ConstraintLayout bottomSheetAnchors;
    public final FrameLayout peekExtraView;
    public final CoordinatorLayout rootLayout;
    public final ComposeView deliveryButton;
    public final FrameLayout destinationMarker;
    public final FrameLayout jobNearbyMarker;
    public final ComposeView locationButton;
    public final ComposeView menuButton;
    public final ComposeView newBookingButton;
    public final ComposeView pairingButton;
    public final FrameLayout pickupMarker;
    public final ComposeView pickupPin;
    public final ConstraintLayout topElements;
    public final LinearLayout viaMarkers;
    /**
     * The only map on the screen, a view from Google's Maps Platform transportation consumer
     * library.
     */
    public final ConsumerMapView mapView;

    /**
     * Each argument is stored as-is in the field of the same name. The subclass must pass views in
     * exactly this parameter order. There are seven ComposeView and five FrameLayout parameters,
     * so swapping two of the same type still compiles and would silently point a field at the
     * wrong view.
     */
    protected ActivityBookingBindingBase(Object bindingComponent, View root,
            ComposeView backButton, FrameLayout container, ConstraintLayout bottomSheetAnchors,
            FrameLayout peekExtraView, CoordinatorLayout rootLayout, ComposeView deliveryButton,
            FrameLayout destinationMarker, FrameLayout jobNearbyMarker, ComposeView locationButton,
            ComposeView menuButton, ComposeView newBookingButton, ComposeView pairingButton,
            FrameLayout pickupMarker, ComposeView pickupPin, ConstraintLayout topElements,
            LinearLayout viaMarkers, ConsumerMapView mapView) {
        // The third argument is the number of observable fields this binding tracks; with 0, no
        // change listeners are registered.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.container = container;
        this.bottomSheetAnchors = bottomSheetAnchors;
        this.peekExtraView = peekExtraView;
        this.rootLayout = rootLayout;
        this.deliveryButton = deliveryButton;
        this.destinationMarker = destinationMarker;
        this.jobNearbyMarker = jobNearbyMarker;
        this.locationButton = locationButton;
        this.menuButton = menuButton;
        this.newBookingButton = newBookingButton;
        this.pairingButton = pairingButton;
        this.pickupMarker = pickupMarker;
        this.pickupPin = pickupPin;
        this.topElements = topElements;
        this.viaMarkers = viaMarkers;
        this.mapView = mapView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the data binding runtime that this layout does not declare the
        // given variable id, so any value passed in is ignored.
        return false;
    }
}
