package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

/**
 * A binding with no variables. Its dirty flags only track whether the first pass has run.
 */
public final class GenericErrorBinding extends ViewBindingBase {
    public long dirtyFlags = -1;

    private GenericErrorBinding(h4.c_2 component, View view, Object[] bindings) {
        super(view, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starts dirty so the first pass is scheduled; D only clears the flag.
        H();
    }

    @Override // app.binding.ViewBindingBase
    public final void bindViews() {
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
            this.dirtyFlags = 2;
        }
        M();
    }

    @Override // h4.g_2
    public final boolean K(int localFieldId, int fieldId, Object object) {
        // No fields are observed, so no change ever makes this binding dirty.
        return false;
    }

    public GenericErrorBinding(h4.c_2 component, View view) {
        this(component, view, h4.g_2.J(component, view, 1, null, null));
    }
}
