package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

import h4.c_2;
import h4.g_2;

/**
 * Binding for a layout with a ConstraintLayout root and one ComposeView.
 */
public final class FragmentDriverNotFoundBinding extends ComposeFragmentBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // The compose view takes slot 1; slot 0 is the root.
        viewIndices.put(R.id.fragment_driver_not_found_compose_view, 1);
    }

    /**
     * Every bit set, so the binding is dirty until H or D runs.
     */
    public long dirtyFlags = -1L;

    public FragmentDriverNotFoundBinding(c_2 bindingComponent, View root) {
        // Two slots: the root and the compose view.
        this(bindingComponent, root, g_2.J(bindingComponent, root, 2, null, viewIndices));
    }

    // bindings holds the views found under root, indexed as in viewIndices
    private FragmentDriverNotFoundBinding(c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view under the dataBinding tag.
        root.setTag(R.id.dataBinding, this);
        H();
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
            dirtyFlags = 1L;
        }
        M();
    }

    @Override
    public boolean K(int localFieldId, int mode, Object object) {
        return false;
    }
}
