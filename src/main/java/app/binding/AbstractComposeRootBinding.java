/*
 * Base for data-binding classes that expose a ComposeView field; each subclass maps that view and
 * passes it to this constructor.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class AbstractComposeRootBinding
        extends androidx.databinding.ViewDataBinding {
    public final ComposeView composeView;

    public AbstractComposeRootBinding(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
