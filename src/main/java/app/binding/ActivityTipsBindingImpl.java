/*
 * Binds an activity layout made of a root FrameLayout (slot 0) that holds a fragment container
 * (slot 1), with no variables or expressions. The constructor maps both views, registers the
 * binding on the root and calls invalidateAll. Later rebinds only set and clear the dirty flag, so
 * hasPendingBindings is true only between an invalidation and the next executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityTipsBindingImpl extends ActivityTipsBinding {

    /**
     * Maps the nav host's view id to slot 1 of the two-slot array that mapBindings builds.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_tips_nav_host, 1);
    }

    public ActivityTipsBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityTipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the nav host has no binding and is only type-checked
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets the binding be looked up later from its root view.
        root.setTag(R.id.dataBinding, this);
        // Field initializers run before this body, so the all-ones start value of dirtyFlags is
        // replaced here before any pass runs.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks work as pending; executeBindings resets it without
                // touching a view.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public final void onInflated() {
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
