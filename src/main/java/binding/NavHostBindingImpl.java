/*
 * Data binding for a FrameLayout root holding a FragmentContainerView. Construction maps the views
 * into a two-slot array through sViewsWithIds, tags the root with this binding and marks
 * everything dirty. Since no expressions are bound, executeBindings only clears the dirty flags,
 * and variable and field changes are ignored.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

/** Binding of activity_add_favourite_flow: the nav host is only type-checked and nothing is bound. */
public final class NavHostBindingImpl extends NavHostBinding {

    /**
     * Read by mapBindings to place the nav host at bindings[1].
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The nav host sits in slot 1; with the root in slot 0 the array needs 2 slots.
        sViewsWithIds.put(R.id.activity_add_favourite_flow_nav_host, 1);
    }

    public NavHostBindingImpl(@androidx.annotation.Nullable DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NavHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // This tag lets the data-binding library find this binding again from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(app.favourite.BaseFavouriteViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            // With nothing to bind, this reset is all that executing does, and hasPendingBindings
            // then reports false.
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variable id is recognised here, so the view model reaches this binding only through
        // setViewModel, which stores it without asking for a rebind.
        return false;
    }

    /**
     * Starts nonzero, so bindings count as pending even before invalidateAll runs; every access is
     * guarded by synchronized on this binding.
     */
    private long dirtyFlags = -1L;
}
