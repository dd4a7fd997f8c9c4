package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

import h4.c_2;
import h4.g_2;

/**
 * Binding whose FrameLayout root holds a nav host. No view is kept in a field.
 */
public final class ActivityHistoryBinding extends FlowBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // The nav host takes slot 1. The constructor only casts it to check its type.
        viewIndices.put(R.id.activity_history_nav_host, 1);
    }

    public long dirtyFlags = -1L;

    public ActivityHistoryBinding(c_2 bindingComponent, View root) {
        super(
                bindingComponent,
                root
        );
        // Two slots. The root at slot 0 must be a FrameLayout, or the cast below throws.
        Object[] bindings = g_2.J(bindingComponent, root, 2, null, viewIndices);
        // Only type-checked; no field holds this view
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        root.setTag(R.id.dataBinding, this);
        H();
    }

    @Override
    public void bindViews() {
        // Nothing
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        M();
    }

    @Override
    public boolean K(int localFieldId, int mode, Object object) {
        return false;
    }
}
