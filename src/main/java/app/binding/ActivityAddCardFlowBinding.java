/*
 * Binds the add card flow layout. The constructor finds the layout's two views through
 * viewIndices, tags the root view with this binding and marks it dirty. executeBindings then only
 * clears the dirty flags, since the layout has no variables or observed fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import fi.taksitampere.mobile.R;

/** Binding of activity_add_card_flow (AddCardFlowActivity): a FrameLayout root holding the add card nav host. */
public final class ActivityAddCardFlowBinding extends NavHostFlowBindingBase {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the nav host takes slot 1.
     */
    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.activity_add_card_flow_nav_host, 1);
    }

    /** Every bit set, so the binding counts as dirty until executeBindings runs. */
    public long dirtyFlags = -1L;

    public ActivityAddCardFlowBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        // Two slots: the root and the nav host.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIndices);
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view, so data binding can find it from that view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void bindViews() {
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
            // Sets one dirty bit; requestRebind then schedules executeBindings, which clears it
            // back to 0.
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
