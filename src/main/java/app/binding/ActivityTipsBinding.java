package app.binding;

import android.view.View;

/**
 * Base for the tips layout; it tracks no observables, hence 0.
 */
public abstract class ActivityTipsBinding extends h4.g_2{

    public ActivityTipsBinding(Object _bindingComponent, View _root) {
        super(_root, 0, _bindingComponent);
    }

    public abstract void onInflated();
}
