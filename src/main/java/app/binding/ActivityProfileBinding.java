package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

/**
 * Binding for the profile activity layout: a LinearLayout root that holds a navigation host, with
 * no bound variables.
 */
public final class ActivityProfileBinding extends AbstractRootBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The nav host sits in slot 1, next to the root in slot 0, so the array needs two slots.
        sparseIntArray.put(R.id.activity_profile_nav_host, 1);
    }

    public ActivityProfileBinding(h4.c_2 component, View view) {
        Object[] bindings = h4.g_2.J(component, view, 2, null, VIEWS_WITH_IDS);
        // The nav host is cast here but not stored by this binding.
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        super(component, view);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        H();
    }

    @Override // app.binding.AbstractRootBinding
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
            // Any non-zero value marks the binding dirty until the first pass clears it.
            this.dirtyFlags = 2;
        }
        M();
    }

    @Override // h4.g_2
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
