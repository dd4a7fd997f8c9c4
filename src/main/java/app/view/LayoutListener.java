package app.view;

import android.view.ViewTreeObserver;

/**
 *  <p>Notifies the host view whenever the global layout changes.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HostView owner;


    public LayoutListener ( final HostView owner ) {
        super();

        this.owner = owner;
    }


    /**
     * Layout passes reach the same host callback as scroll changes.
     */
    @Override
    public void onGlobalLayout () {
        this.owner.onViewTreeChanged();
    }
}
