/*
 * Binds a layout whose ConstraintLayout root holds one ComposeView. mapBindings fills a two-slot
 * array, and the private constructor hands slot 1 to the ComposeBindingBase parent, clears the
 * root's tag and marks the binding dirty. With no variables, executeBindings only resets
 * dirtyFlags to 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentDriverDetailsBinding extends ComposeBindingBase {

    public static final SparseIntArray viewIndices;

    static {
        viewIndices = new SparseIntArray();
        viewIndices.put(R.id.fragment_driver_details_compose_view, 1);
    }

    /**
     * Starts with every bit set, so the binding counts as dirty before invalidateAll runs.
     */
    public long dirtyFlags = -1L;

    public FragmentDriverDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // Size 2 covers the root at slot 0 and the compose view at index 1, as set in viewIndices.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIndices));
    }

    // bindings holds the views found under root, indexed as in viewIndices
    private FragmentDriverDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root under R.id.dataBinding so it can be found again from
        // that view.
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
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
