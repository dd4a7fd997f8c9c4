/*
 * Base for data-binding classes with no view fields or extra methods.
 */
package app.binding;

import android.view.View;

public abstract class AbstractViewBinding
        extends androidx.databinding.ViewDataBinding {
    public AbstractViewBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
