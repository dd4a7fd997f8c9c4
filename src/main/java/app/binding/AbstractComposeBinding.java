package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Base for bindings whose layout has a ComposeView.
 */
public abstract class AbstractComposeBinding
        extends h4.g_2 {
    public final ComposeView composeView;

    public AbstractComposeBinding(Object obj, View view, ComposeView composeView) {
        super(view, 0, obj);
        this.composeView = composeView;
    }
}
