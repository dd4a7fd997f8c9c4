package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import fi.taksitampere.mobile.R;

/**
 * Binding for a layout whose root is a single ComposeView, with no bound variables.
 */
public final class ComposeSingleBinding extends AbstractComposeBinding {
    public long dirtyFlags = -1;

    public ComposeSingleBinding(h4.c_2 component, View view) {
        // The one-slot array holds only the root view, in slot 0.
        super(component, view, (ComposeView) h4.g_2.J(component, view, 1, null, null)[0]);
        this.composeView.setTag(null);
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
            // Only one bit is used; it is set so the first pass runs once and is then cleared.
            this.dirtyFlags = 1;
        }
        M();
    }

    @Override // h4.g_2
    public final boolean K(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
