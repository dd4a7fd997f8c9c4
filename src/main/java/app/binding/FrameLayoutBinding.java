package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import fi.taksitampere.mobile.R;

import h4.c_2;
import h4.g_2;

/**
 * Binding for a layout that is only a FrameLayout, with no indexed child views.
 */
public final class FrameLayoutBinding extends SingleViewBindingBase {

    public long dirtyFlags = -1L;

    public FrameLayoutBinding(c_2 bindingComponent, View root) {
        super(
                root,
                bindingComponent
        );
        ((FrameLayout) g_2.J(bindingComponent, root, 1, null, null)[0]).setTag(null);
        // Registers this binding on the root view.
        root.setTag(R.id.dataBinding, this);
        H();
    }

    @Override
    public void bindViews() {
        // Nothing
    }

    @Override
    public void D() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean G() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void H() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        M();
    }

    @Override
    public boolean K(int localFieldId, int mode, Object object) {
        return false;
    }
}
