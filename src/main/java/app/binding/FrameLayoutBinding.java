/*
 * Binds a layout whose only view is a FrameLayout root, with no views indexed by id and no
 * variables. Its state is dirtyFlags, set to 2 by invalidateAll and cleared by executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class FrameLayoutBinding extends SingleViewBindingBase {

    public long dirtyFlags = -1L;

    public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // SingleViewBindingBase takes the root before the binding component, the reverse of this
        // constructor's own order.
        super(
                root,
                bindingComponent
        );
        ((FrameLayout) mapBindings(bindingComponent, root, 1, null, null)[0]).setTag(null);
        // The mapBindings call above, with size 1 and no index table, collects only the root at
        // slot 0 before its tag is cleared.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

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
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
