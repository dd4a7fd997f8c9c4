/*
 * Binds a layout made of a single FrameLayout root with no variables or expressions, on top of
 * AbstractViewRootBinding. mapBindings is asked for one slot with no includes and no id table, so
 * only the root is mapped. Invalidation just sets a flag that executeBindings clears, and
 * executeChildBindings does nothing.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import fi.taksitampere.mobile.R;

public final class FrameLayoutBindingImpl extends AbstractViewRootBinding {

    public FrameLayoutBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FrameLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        // Makes the binding reachable from the root before invalidateAll replaces the all-ones
        // start value.
        root.setTag(R.id.dataBinding, this);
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
                // Any nonzero value counts as pending; executeBindings resets it without updating
                // views.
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

    /**
     * This layout has no child bindings to run.
     */
    @Override
    public final void executeChildBindings() {
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
