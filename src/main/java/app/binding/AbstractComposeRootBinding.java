package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

/**
 * Base for root bindings that keep a ComposeView reference.
 */
public abstract class AbstractComposeRootBinding
        extends h4.g_2 {
    public final ComposeView composeView;

    public AbstractComposeRootBinding(Object obj, View view, ComposeView composeView) {
        super(view, 0, obj);
        this.composeView = composeView;
    }
}
