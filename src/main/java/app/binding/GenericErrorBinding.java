/*
 * Binds a generic error layout with a ConstraintLayout root and no variables, so it keeps no view
 * fields and binds no data. The public constructor maps one view and hands the array to the
 * private one, which clears the root's tag, tags the root with this binding and invalidates;
 * executeBindings then only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import fi.taksitampere.mobile.R;

public final class GenericErrorBinding extends ViewBindingBase {
    public long dirtyFlags = -1;

    private GenericErrorBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(view, component);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Starts dirty so the first pass is scheduled; executeBindings only clears the flag.
        invalidateAll();
    }

    /**
     * Empty because the layout has nothing to bind.
     */
    @Override // app.binding.ViewBindingBase
    public final void bindViews() {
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
            // Any nonzero value keeps hasPendingBindings true until the scheduled pass clears it.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * No observable is registered, so changes never reach this binding.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public GenericErrorBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 1, null, null));
    }

    /** The layout declares no variables. */
    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
