package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

/**
 * Binding for a layout whose only child with an id is a compose view, so there is nothing to
 * observe and no values to apply.
 */
public final class FragmentWaitingConfirmationBindingImpl extends FragmentWaitingConfirmationBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 of the bindings array holds the compose view; slot 0 is the root, so the array
        // size passed below is 2.
        sViewsWithIds.put(R.id.fragment_waiting_confirmation_compose_view, 1);
    }

    public FragmentWaitingConfirmationBindingImpl(@androidx.annotation.NonNull h4.c_2 bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, h4.g_2.J(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private FragmentWaitingConfirmationBindingImpl(h4.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the compose view has no binding and is only type-checked
        ComposeView composeView = (ComposeView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets later lookups on the same view return this
        // instance.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pending pass runs even though it has nothing to
        // set.
        H();
    }

    @Override
    public final void D() {
        synchronized(this) {
                // No expressions exist, so running the bindings only clears the dirty state.
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean G() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
                // Flag 1 is the only flag this binding defines; any nonzero value makes G report
                // pending work.
                dirtyFlags = 1;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // Nothing is observed, so no change notification can dirty this binding.
        return false;
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
