package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import fi.taksitampere.mobile.R;

/**
 * Binding for a layout with a single root frame layout and no bound expressions.
 */
public final class FrameLayoutBindingImpl extends FrameLayoutBinding {

    public FrameLayoutBindingImpl(@androidx.annotation.NonNull h4.c_2 bindingComponent, @androidx.annotation.NonNull View root) {
        // Size 1: only the root occupies the bindings array, and no ids or includes are
        // registered.
        this(bindingComponent, root, h4.g_2.J(bindingComponent, root, 1, null, null));
    }
    private FrameLayoutBindingImpl(h4.c_2 bindingComponent, View root, Object[] bindings) {
        super(root, bindingComponent);
        ((FrameLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        H();
    }

    @Override
    public final void D() {
        synchronized(this) {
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
                // This binding uses 2 as its invalidate-all value; only nonzero matters to G.
                dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void executeChildBindings() {
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
