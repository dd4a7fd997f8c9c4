/*
 * Abstract binding for a layout with no observable fields, with a hook that subclasses implement
 * to run after inflation.
 */
package app.binding;

import android.view.View;

public abstract class ActivityTipsBinding extends androidx.databinding.ViewDataBinding {

    public ActivityTipsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void onInflated();
}
