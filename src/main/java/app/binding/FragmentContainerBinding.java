package app.binding;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

/**
 * Binding whose root view is itself the FragmentContainerView, with no bound variables.
 */
public final class FragmentContainerBinding extends AbstractFragmentContainerBinding {
    public long dirtyFlags = -1;

    public FragmentContainerBinding(h4.c_2 component, View view) {
        // Slot 0 of the one-slot array is the root view, which is cast to the container.
        super(component, view, (FragmentContainerView) h4.g_2.J(component, view, 1, null, null)[0]);
        this.fragmentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        H();
    }

    @Override // app.binding.AbstractFragmentContainerBinding
    public final void executeChildBindings() {
    }

    @Override // h4.g_2
    public final void D() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override // h4.g_2
    public final boolean G() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // h4.g_2
    public final void H() {
        synchronized (this) {
            // Any non-zero value marks the binding pending until the first pass clears it.
            this.dirtyFlags = 2;
        }
        M();
    }

    @Override // h4.g_2
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
