/*
 * Base for bindings that keep no view fields but must implement executeChildBindings.
 */
package app.binding;

import android.view.View;

public abstract class AbstractRootBinding
        extends androidx.databinding.ViewDataBinding {
    public AbstractRootBinding(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void executeChildBindings();
}
