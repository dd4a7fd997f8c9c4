/*
 * Binds a fragment layout whose ConstraintLayout root holds a ComposeView, handing that view to
 * the base class and binding no data. The public constructor maps the views first and passes the
 * array to a private one, so the super call can receive the ComposeView taken from it.
 * Construction ends by invalidating, and the scheduled pass only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

import androidx.databinding.DataBindingComponent;

public final class FragmentDalleLorTripBinding extends AbstractComposeRootBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        // Puts the ComposeView's id in slot 1; the root takes slot 0, so two slots are mapped.
        sparseIntArray.put(R.id.fragment_tip_post_trip_compose_view, 1);
    }

    public FragmentDalleLorTripBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 2, null, VIEWS_WITH_IDS));
    }

    private FragmentDalleLorTripBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ComposeView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // The root is tagged with this binding so it can be looked up from the view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            // Set so the first pass is scheduled; executeBindings only clears it, because nothing is bound.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * No observable is registered, so nothing can mark this binding dirty.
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
