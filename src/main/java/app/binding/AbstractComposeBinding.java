/*
 * Base for data-binding classes whose layout exposes one ComposeView, kept in a public final field
 * set at construction.
 */
package app.binding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

public abstract class AbstractComposeBinding
        extends androidx.databinding.ViewDataBinding {
    public final ComposeView composeView;

    public AbstractComposeBinding(Object obj, View view, ComposeView composeView) {
        super(obj, view, 0);
        this.composeView = composeView;
    }
}
