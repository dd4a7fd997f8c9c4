package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

/**
 * Binding for the post-trip tip screen: a ConstraintLayout root with one ComposeView found by id.
 */
public final class FragmentDalleLorTripBinding extends AbstractComposeRootBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // The ComposeView is located by id in slot 1; the root is in slot 0.
        sparseIntArray.put(R.id.fragment_tip_post_trip_compose_view, 1);
    }

    public FragmentDalleLorTripBinding(h4.c_2 component, View view) {
        Object[] bindings = h4.g_2.J(component, view, 2, null, VIEWS_WITH_IDS);
        super(component, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        H();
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
            // Set so the first pass is scheduled; D only clears it, because nothing is bound.
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override // h4.g_2
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
