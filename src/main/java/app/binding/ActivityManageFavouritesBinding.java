/*
 * Binds the favourites flow layout: a FrameLayout root holding one fragment container, which is
 * only type-checked. The NavHostBindingBase parent keeps a view model through its getter and
 * setter, which this class never reads. Binding work is only dirtyFlags, set to 2 by invalidateAll
 * and cleared by executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityManageFavouritesBinding extends NavHostBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.activity_manage_favourites_flow_nav_host, 1);
    }

    public long dirtyFlags = -1L;

    public ActivityManageFavouritesBinding(DataBindingComponent bindingComponent, View root) {
        super(
                bindingComponent,
                root
        );
        // Slot 0 is the root FrameLayout and slot 1 the nav host mapped in viewIndices, hence size
        // 2.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIndices);
        // Only type-checked; no field holds this view
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Fulfils the base class's abstract method; the layout has nothing to bind.
     */
    @Override
    public void bindViews() {
        // Nothing
    }

    @Override
    protected void executeBindings() {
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
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, as no observables are registered.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
