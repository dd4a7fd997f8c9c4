/*
 * Binds a layout that is just one ComposeView, exposing it through the base class and binding no
 * data. The constructor maps the view, clears its tag, tags the root with this binding and
 * invalidates, so the first scheduled pass only clears the dirty flag.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import fi.taksitampere.mobile.R;

public final class ComposeSingleBinding extends AbstractComposeBinding {
    public long dirtyFlags = -1;

    public ComposeSingleBinding(androidx.databinding.DataBindingComponent component, View view) {
        // With one slot mapped, slot 0 is the root, which is itself the ComposeView handed to
        // super.
        super(component, view, (ComposeView) mapBindings(component, view, 1, null, null)[0]);
        this.composeView.setTag(null);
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
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The layout declares no variables. */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        return false;
    }
}
