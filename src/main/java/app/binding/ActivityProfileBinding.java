/*
 * Binds a profile activity layout whose root LinearLayout holds a FragmentContainerView, mapping
 * both views but binding no data. Construction maps the two views, tags the root with this binding
 * and marks it dirty, so the framework schedules one pass in which executeBindings only clears the
 * flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

public final class ActivityProfileBinding extends AbstractRootBinding {
    /**
     * Gives the nav host's id its slot in the array mapBindings returns; the root takes slot 0, so
     * two slots are mapped.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.activity_profile_nav_host, 1);
    }

    public ActivityProfileBinding(androidx.databinding.DataBindingComponent component, View view) {
        super(component, view);
        Object[] bindings = mapBindings(component, view, 2, null, VIEWS_WITH_IDS);
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        // Tagging the root with this binding lets the binding be found again from its view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.binding.AbstractRootBinding
    public final void executeChildBindings() {
    }

    @Override
    protected final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No variables are declared, so every id is refused with false.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
