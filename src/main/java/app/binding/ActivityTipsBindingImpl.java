package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import fi.taksitampere.mobile.R;

/**
 * Binding for the tips activity; the nav host is only type-checked and nothing is bound.
 */
public final class ActivityTipsBindingImpl extends ActivityTipsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The nav host sits in slot 1; with the root in slot 0 the array needs 2 slots.
        sViewsWithIds.put(R.id.activity_tips_nav_host, 1);
    }

    public ActivityTipsBindingImpl(@androidx.annotation.NonNull h4.c_2 bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, h4.g_2.J(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ActivityTipsBindingImpl(h4.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // the nav host has no binding and is only type-checked
        FragmentContainerView navHost = (FragmentContainerView) bindings[1];
        ((FrameLayout) bindings[0]).setTag(null);
        // Lets later lookups on the root view return this same binding.
        root.setTag(R.id.dataBinding, this);
        H();
    }

    @Override
    public final void D() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public final boolean G() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void H() {
        synchronized(this) {
                // 2 is this binding's invalidate-all value; any nonzero value means pending work.
                dirtyFlags = 2;
        }
        M();
    }

    @Override
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onInflated() {
    }

    // dirty flag
    public long dirtyFlags = -1L;
}
