package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of fragment_assigning_driver: a ConstraintLayout root holding the assigning driver screen's ComposeView.
 */
public final class FragmentAssigningDriverBinding extends ComposePendingRideBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        // The compose view takes slot 1; slot 0 is the root.
        viewIndices.put(R.id.fragment_assigning_driver_compose_view, 1);
    }

    /**
     * Every bit set, so the binding counts as dirty before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the compose view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndices));
    }

    // bindings holds the views found under root, indexed as in viewIndices
    private FragmentAssigningDriverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            dirtyFlags = 1L;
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
