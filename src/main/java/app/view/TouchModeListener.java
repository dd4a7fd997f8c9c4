/*
 * Turns view-tree touch-mode changes into the owner's input mode state: each change builds an
 * input.InputMode holding 1 for touch mode or 2 otherwise, and sets it as the value of
 * state.current.
 */
package app.view;

import android.view.ViewTreeObserver;

/**
 *  <p>Updates the host's input mode when the touch mode changes (1 = touch, 2 = other).
 */
public final class TouchModeListener implements ViewTreeObserver.OnTouchModeChangeListener {

    public final HostView owner;


    public TouchModeListener ( final HostView owner ) {
        super();

        this.owner = owner;
    }


    @Override
    public void onTouchModeChanged (final boolean isInTouchMode) {
        input.InputModeState state = this.owner.inputModeState;
        int mode = isInTouchMode ? 1 : 2;

        input.InputMode event = new input.InputMode( mode );

        state.current.setValue( event );

    }
}
