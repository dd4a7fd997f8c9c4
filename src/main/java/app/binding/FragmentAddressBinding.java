/*
 * Abstract binding for the address search screen. It holds the eight views the layout names, plus
 * the AddressViewModel variable. The generated subclass fills these fields through its constructor
 * and implements setViewModel so that setting the model triggers a rebind. The 5 passed to the
 * parent constructor reserves one LiveData observer slot for each view-model value the subclass
 * observes, indices 0 to 4.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.addresssearch.AddressViewModel;

public abstract class FragmentAddressBinding extends androidx.databinding.ViewDataBinding {

    public FragmentAddressBinding(Object _bindingComponent, View _root, Space bottomSpace, Space endSpace, NestedScrollView fieldsScrollView, ComposeView fieldsComposeView, ImageView emptyIcon, Space startSpace, ComposeView suggestionsComposeView, ComposeView toolbarComposeView) {
        super(_bindingComponent, _root, 5);
        this.bottomSpace = bottomSpace;
        this.endSpace = endSpace;
        this.fieldsScrollView = fieldsScrollView;
        this.fieldsComposeView = fieldsComposeView;
        this.emptyIcon = emptyIcon;
        this.startSpace = startSpace;
        this.suggestionsComposeView = suggestionsComposeView;
        this.toolbarComposeView = toolbarComposeView;
    }
    /**
     * Assigned by the subclass's setViewModel and read at the start of each executeBindings pass;
     * it may be null.
     */
    public AddressViewModel mViewModel;
    public final Space startSpace;
    public final Space endSpace;
    public final NestedScrollView fieldsScrollView;
    public final ComposeView suggestionsComposeView;
    public final ImageView emptyIcon;
    public final Space bottomSpace;
    public final ComposeView fieldsComposeView;
    public final ComposeView toolbarComposeView;

    @androidx.annotation.Nullable
    public AddressViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable AddressViewModel viewModel);
}
