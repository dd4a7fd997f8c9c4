/*
 * Binds the booking screen's layout. A static table gives each view id a slot, and mapBindings
 * gathers the root and 18 views into a 19-slot array. The private constructor casts each slot and
 * hands the views to the base class. The layout has no variables, so binding is only a dirty flag
 * that invalidateAll sets, executeBindings clears and hasPendingBindings tests.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerMapView;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ActivityBookingBinding extends ActivityBookingBindingBase {

    /**
     * Slot 0 is the root, so the ids here take slots 1 to 18.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.mapview, 1);
        viewIndices.put(R.id.activity_booking_pickup_pin, 2);
        viewIndices.put(R.id.activity_booking_pickup_marker, 3);
        viewIndices.put(R.id.activity_booking_job_nearby_marker, 4);
        viewIndices.put(R.id.activity_booking_destination_marker, 5);
        viewIndices.put(R.id.activity_booking_via_markers, 6);
        viewIndices.put(R.id.activity_booking_top_elements, 7);
        viewIndices.put(R.id.activity_booking_menu_btn, 8);
        viewIndices.put(R.id.activity_booking_back_btn, 9);
        viewIndices.put(R.id.activity_booking_pairing_btn, 10);
        viewIndices.put(R.id.activity_booking_bottom_sheet, 11);
        viewIndices.put(R.id.activity_booking_bottom_sheet_drag_handle, 12);
        viewIndices.put(R.id.activity_booking_nav_host, 13);
        viewIndices.put(R.id.activity_booking_bottom_sheet_anchors, 14);
        viewIndices.put(R.id.activity_booking_delivery_btn, 15);
        viewIndices.put(R.id.activity_booking_new_booking_btn, 16);
        viewIndices.put(R.id.activity_booking_location_btn, 17);
        viewIndices.put(R.id.activity_booking_bottom_sheet_guideline, 18);
    }

    /**
     * Starts at -1 so the binding reads as pending before the constructor's invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public ActivityBookingBinding(DataBindingComponent bindingComponent, View root) {
        // The size 19 is one more than the highest index in viewIndices, 18, so slot 0 can also
        // hold the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, null, viewIndices));
    }

    // bindings holds the views found under root, indexed as in viewIndices
    private ActivityBookingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: R.id.mapview sits in slot
        // 1 yet goes last as the ConsumerMapView, and the root CoordinatorLayout from slot 0 is
        // the fifth view passed.
        super(
                bindingComponent,
                root,
                (ComposeView) bindings[9],
                (FrameLayout) bindings[11],
                (ConstraintLayout) bindings[14],
                (FrameLayout) bindings[12],
                (CoordinatorLayout) bindings[0],
                (ComposeView) bindings[15],
                (FrameLayout) bindings[5],
                (FrameLayout) bindings[4],
                (ComposeView) bindings[17],
                (ComposeView) bindings[8],
                (ComposeView) bindings[16],
                (ComposeView) bindings[10],
                (FrameLayout) bindings[3],
                (ComposeView) bindings[2],
                (ConstraintLayout) bindings[7],
                (LinearLayout) bindings[6],
                (ConsumerMapView) bindings[1]
        );
        // Only type-checked; no field holds these views
        Guideline guideline = (Guideline) bindings[18];
        // If the widget at either slot changes type in the layout, these casts throw
        // ClassCastException while the binding is built.
        FragmentContainerView navHost = (FragmentContainerView) bindings[13];
        rootLayout.setTag(null);
        // Tagging the root with this binding under R.id.dataBinding lets a later lookup from the
        // root view return this instance.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty and requests a rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than merges the flags; 1 is the only value this class sets besides
            // 0 and the initial -1.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int mode) {
        // No observable fields are registered, so reporting a change never causes a rebind.
        return false;
    }
}
