/*
 * Shows or hides the whole empty-list layout according to a view model's emptyState LiveData.
 * setViewModel, invalidateAll, or a change reported on observer slot 0 sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, re-reads emptyState, re-registers
 * slot 0 and sets the root ConstraintLayout to VISIBLE when the value is true and GONE otherwise.
 * The icon, the space and the text are mapped by id but have no bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.addresssearch.AddressViewModel;
import com.belronex.passengerapp.presentation.base.LoadingStateProvider;
import fi.taksitampere.mobile.R;

public final class LayoutAddressListEmptyBindingImpl extends LayoutAddressListEmptyBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_address_list_empty_icon, 1);
        sViewsWithIds.put(R.id.layout_address_list_empty_space, 2);
        sViewsWithIds.put(R.id.layout_address_list_empty_text, 3);
    }
    /**
     * Root of the layout, and the only view whose state this binding changes.
     */
    public final ConstraintLayout rootLayout;

    public LayoutAddressListEmptyBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private LayoutAddressListEmptyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a binding are only type-checked
        ImageView icon = (ImageView) bindings[1];
        Space space = (Space) bindings[2];
        TextView text = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the binding on its root, then invalidates so the first pass sets the root's
        // visibility.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long _dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so a change arriving during the pass
            // is kept for the next one.
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        LoadingStateProvider viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelEmptyState = null;
        int viewModelEmptyStateViewVISIBLEViewGONE = 0;
        Boolean viewModelEmptyStateGetValue = null;

        // 7 covers emptyState changed (0x1), view model set (0x2) and invalidate-all (0x4). For
        // example, a LiveData update sets 0x1, which is enough to re-read the value.
        if ((_dirtyFlags & 7) != 0) {



            if (viewModel != null) {
                // read viewModel.getEmptyState()
                viewModelEmptyState = viewModel.getEmptyState();
            }
            // Moves observer slot 0 onto the current model's LiveData; with a null model, null is
            // registered.
            updateLiveDataRegistration(0, viewModelEmptyState);


            if (viewModelEmptyState != null) {
                // read viewModel.getEmptyState().getValue()
                viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
            }

            // A null model, a null LiveData or a null value all unbox to false and hide the
            // layout; only a true value shows it.
            boolean viewModelEmptyStateUnboxed = safeUnbox(viewModelEmptyStateGetValue);
            _dirtyFlags |= viewModelEmptyStateUnboxed ? 0x10L : 0x8L;
            viewModelEmptyStateViewVISIBLEViewGONE = viewModelEmptyStateUnboxed ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as above, so visibility is set in exactly the passes that recomputed
        // it.
        if ((_dirtyFlags & 7) != 0) {

            this.rootLayout.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is the invalidate-all bit, which falls inside mask 7 and so forces a full
                // pass.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the emptyState LiveData, is the only registered observer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyState(androidx.lifecycle.MutableLiveData<Boolean> ViewModelEmptyState, int fieldId) {
        // Only fieldId 0 sets flag 0x1 and returns true to request a rebind; other ids return
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The one variable of this layout is its view model.
        if (variableId == 2) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable AddressViewModel ViewModel) {
        // Stores the model and sets 0x2 so the next pass re-reads emptyState from it, then
        // notifies and schedules a rebind.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.emptyState is false
        flag 4 (0x10L): viewModel.emptyState is true
    flag mapping end*/
}
