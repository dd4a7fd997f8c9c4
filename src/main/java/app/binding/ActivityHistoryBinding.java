/*
 * Binds the history screen's layout, a FrameLayout root around one fragment container that is
 * looked up only to check its type. With no variables, the binding is just a dirty flag:
 * invalidateAll sets it to 2 and requests a rebind, executeBindings clears it, and
 * hasPendingBindings tests it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class ActivityHistoryBinding extends androidx.databinding.ViewDataBinding {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.activity_history_nav_host, 1);
    }

    public long dirtyFlags = -1L;

    public ActivityHistoryBinding(DataBindingComponent bindingComponent, View root) {
        super(
                bindingComponent,
                root,
                0
        );
        // Size 2 holds the root FrameLayout at slot 0 and the nav host at slot 1, the index set in
        // viewIndices.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, viewIndices);
        // Only type-checked; no field holds this view
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
    protected boolean onFieldChange(int localFieldId, Object object, int mode) {
        // No observed fields are registered, so this never requests a rebind.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
