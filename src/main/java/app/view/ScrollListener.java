package app.view;

import android.view.ViewTreeObserver;

/**
 *  <p>Notifies the host view whenever the view tree scrolls.
 */
public final class ScrollListener implements ViewTreeObserver.OnScrollChangedListener {

    public final HostView owner;


    public ScrollListener ( final HostView owner ) {
        super();

        this.owner = owner;
    }


    /**
     * Scrolls share the layout listener's callback, so the host handles both alike.
     */
    @Override
    public void onScrollChanged () {
        this.owner.onViewTreeChanged();
    }
}
