/*
 * Shows or hides the whole generic error layout according to a view model's errorState LiveData.
 * setViewModel, invalidateAll, or a change reported on observer slot 0 sets a dirty bit and
 * requests a rebind. executeBindings takes and clears the bits, re-reads errorState, re-registers
 * slot 0 and sets the root ConstraintLayout to VISIBLE when the value is true and GONE otherwise.
 * The icon, the spaces and the texts are mapped by id but have no bindings.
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

public final class GenericErrorBindingImpl extends GenericErrorBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.generic_error_icon, 1);
        sViewsWithIds.put(R.id.generic_error_space_1, 2);
        sViewsWithIds.put(R.id.generic_error_title, 3);
        sViewsWithIds.put(R.id.generic_error_space_2, 4);
        sViewsWithIds.put(R.id.generic_error_subtitle, 5);
    }
    /**
     * Root of the layout, and the only view whose state this binding changes.
     */
    public final ConstraintLayout rootLayout;

    public GenericErrorBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private GenericErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // views without a binding are only type-checked
        ImageView icon = (ImageView) bindings[1];
        Space firstSpace = (Space) bindings[2];
        Space secondSpace = (Space) bindings[4];
        TextView subtitle = (TextView) bindings[5];
        TextView title = (TextView) bindings[3];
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
        androidx.lifecycle.MutableLiveData<Boolean> viewModelErrorState = null;
        int viewModelErrorStateViewVISIBLEViewGONE = 0;
        Boolean viewModelErrorStateGetValue = null;

        // 7 covers errorState changed (0x1), view model set (0x2) and invalidate-all (0x4). For
        // example, after setViewModel the flags include 0x2, so errorState is read from the new
        // model.
        if ((_dirtyFlags & 7) != 0) {



            if (viewModel != null) {
                // read viewModel.getErrorState()
                viewModelErrorState = viewModel.getErrorState();
            }
            // Moves observer slot 0 onto the current model's LiveData; with a null model, null is
            // registered.
            updateLiveDataRegistration(0, viewModelErrorState);


            if (viewModelErrorState != null) {
                // read viewModel.getErrorState().getValue()
                viewModelErrorStateGetValue = viewModelErrorState.getValue();
            }

            // A null model, a null LiveData or a null value all unbox to false and hide the
            // layout; only a true value shows it.
            boolean viewModelErrorStateUnboxed = safeUnbox(viewModelErrorStateGetValue);
            _dirtyFlags |= viewModelErrorStateUnboxed ? 0x10L : 0x8L;
            viewModelErrorStateViewVISIBLEViewGONE = viewModelErrorStateUnboxed ? View.VISIBLE : View.GONE;
        }
        // Uses the same mask as above, so visibility is set in exactly the passes that recomputed
        // it.
        if ((_dirtyFlags & 7) != 0) {

            this.rootLayout.setVisibility(viewModelErrorStateViewVISIBLEViewGONE);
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
        // Slot 0, the errorState LiveData, is the only registered observer.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelErrorState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelErrorState(androidx.lifecycle.MutableLiveData<Boolean> ViewModelErrorState, int fieldId) {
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
        // Stores the model and sets 0x2 so the next pass re-reads errorState from it, then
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
        flag 0 (0x1L): viewModel.errorState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.errorState is false
        flag 4 (0x10L): viewModel.errorState is true
    flag mapping end*/
}
