/*
 * Binds a layout made of a single FragmentContainerView, exposing it through the base class and
 * binding no data. Construction maps the view, tags the root with this binding and invalidates;
 * executeBindings then only clears the flag, and executeChildBindings does nothing because no
 * layouts are included.
 */
package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

public final class FragmentContainerBinding extends AbstractFragmentContainerBinding {
    public long dirtyFlags = -1;

    public FragmentContainerBinding(androidx.databinding.DataBindingComponent component, View view) {
        // One slot is mapped and slot 0 is the root, which is the container itself.
        super(component, view, (FragmentContainerView) mapBindings(component, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.binding.AbstractFragmentContainerBinding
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
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No LiveData or observable is registered, so this always returns false.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
