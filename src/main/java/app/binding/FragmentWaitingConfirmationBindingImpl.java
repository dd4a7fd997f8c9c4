/*
 * Binds the waiting-confirmation layout, a ConstraintLayout root (slot 0) that holds a ComposeView
 * (slot 1), with no variables, observed values or expressions. The constructor maps both views,
 * registers the binding on the root and invalidates. executeBindings only clears the flag, so a
 * rebind changes no view, and hasPendingBindings is true only between an invalidation and the next
 * pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

public final class FragmentWaitingConfirmationBindingImpl extends FragmentWaitingConfirmationBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The compose view is found by id and placed in slot 1 of the two-slot array.
        sViewsWithIds.put(R.id.fragment_waiting_confirmation_compose_view, 1);
    }

    public FragmentWaitingConfirmationBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentWaitingConfirmationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the compose view has no binding and is only type-checked
        ComposeView composeView = (ComposeView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Makes the binding reachable from its root view before the first invalidation.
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
                // Flag 1 is the only flag this binding defines; any nonzero value makes hasPendingBindings report
                // pending work.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData is registered, so no field change can mark this binding dirty.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
