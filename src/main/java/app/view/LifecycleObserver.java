/*
 * Ties a Disposer to a lifecycle: each event is checked, and only ON_DESTROY triggers dispose().
 */
package app.view;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 *  <p>Disposes the callback once the lifecycle is destroyed.
 */
public final class LifecycleObserver implements LifecycleEventObserver {

    public final Disposer callback;


    public LifecycleObserver ( final Disposer callback ) {
        super ();

        this.callback = callback;
    }


    @Override
    public void onStateChanged ( final LifecycleOwner lifeCycle, final  Lifecycle.Event event ) {

        // Lifecycle.Event is an enum, so == is enough here, and earlier events such as ON_STOP
        // leave the callback untouched.
        if( Lifecycle.Event.ON_DESTROY == event  ) {
            this.callback.dispose();
        }
    }
}
