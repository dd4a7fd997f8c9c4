/*
 * Binds the address search layout to an AddressViewModel by turning five LiveData values (four
 * Booleans and a list) into view visibilities. setViewModel, or a change on a registered LiveData,
 * sets a bit in dirtyFlags and requests a rebind. executeBindings then takes and clears the bits,
 * reads only the values whose masks were hit, re-registers their observers and sets visibility on
 * the progress bar, the error and empty containers, and several spacers. The two included layouts
 * are contained bindings: invalidation, the lifecycle owner and pending work are passed on to
 * them, and they run after this binding's views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import address.AddressItem;
import app.addresssearch.AddressViewModel;
import fi.taksitampere.mobile.R;

import java.util.List;

public final class FragmentAddressBindingImpl extends FragmentAddressBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 3's FrameLayout holds the included generic error layout, whose binding goes into
        // slot 8; slot 4 holds the empty-list layout, bound into slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(3, new String[] {"generic_error"}, new int[] {8}, new int[] {R.layout.generic_error});
        sIncludes.setIncludes(4, new String[] {"layout_address_list_empty"}, new int[] {9}, new int[] {R.layout.layout_address_list_empty});
        // Views found only by id get slots 10 to 16 of the same 17-slot array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_address_top_space, 10);
        sViewsWithIds.put(R.id.fragment_address_toolbar, 11);
        sViewsWithIds.put(R.id.fragment_address_start_space, 12);
        sViewsWithIds.put(R.id.fragment_address_end_space, 13);
        sViewsWithIds.put(R.id.fragment_address_fields, 14);
        sViewsWithIds.put(R.id.fragment_address_dynamic_content_container, 15);
        sViewsWithIds.put(R.id.fragment_address_suggestions, 16);
    }
    /**
     * Progress bar that is VISIBLE while loadingState is true and GONE otherwise.
     */
    @androidx.annotation.NonNull
    public final ProgressBar mboundView2;
    /**
     * Container of the generic error include; its visibility follows errorState.
     */
    @androidx.annotation.NonNull
    public final FrameLayout mboundView3;
    /**
     * Binding of the included generic error layout, registered as a child so it is rebound
     * together with this one.
     */
    @androidx.annotation.Nullable
    public final GenericErrorBinding2 mboundView8;
    /**
     * Binding of the included empty-list layout, registered as a child in the same way.
     */
    @androidx.annotation.Nullable
    public final LayoutAddressListEmptyBinding mboundView9;
    /**
     * Container of the empty-list include; it is VISIBLE only while emptyState is true.
     */
    @androidx.annotation.NonNull
    public final FrameLayout mboundView4;

    public FragmentAddressBindingImpl(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here decides which view each parent field refers to; for example,
        // startSpace is slot 1 and toolbarComposeView is slot 11.
        super(bindingComponent, root
            , (Space) bindings[6]
            , (Space) bindings[5]
            , (NestedScrollView) bindings[15]
            , (ComposeView) bindings[14]
            , (ImageView) bindings[7]
            , (Space) bindings[1]
            , (ComposeView) bindings[16]
            , (ComposeView) bindings[11]
            );
        // views without a binding are only type-checked
        Space fragmentAddressEndSpace = (Space) bindings[13];
        Space fragmentAddressStartSpace = (Space) bindings[12];
        Space fragmentAddressTopSpace = (Space) bindings[10];
        // Bound views have their tag cleared once they sit in the array.
        this.bottomSpace.setTag(null);
        this.endSpace.setTag(null);
        this.emptyIcon.setTag(null);
        this.startSpace.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (GenericErrorBinding2) bindings[8];
        if (this.mboundView8 != null) {
            // Registers the included binding as a child of this one when it was mapped.
            setContainedBinding(this.mboundView8);
        }
        this.mboundView4 = (FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView9 = (LayoutAddressListEmptyBinding) bindings[9];
        if (this.mboundView9 != null) {
            setContainedBinding(this.mboundView9);
        }
        // Makes the binding reachable from the root. invalidateAll then replaces the all-ones
        // start value with 0x40, so the first pass computes every visibility.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets bits for the next pass instead of being lost.
        long _dirtyFlags = 0;
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        // A null model is handled: each read then yields a null LiveData, which safeUnbox turns
        // into false. As a result the progress bar, both containers, the spacers and emptyIcon go
        // GONE, while startSpace stays VISIBLE.
        AddressViewModel viewModel = mViewModel;
        // Starts as true, so when errorState is true the combined error-or-empty value stays true
        // without consulting emptyState.
        boolean viewModelErrorStateOrEmptyState = true;
        int viewModelLoadingStateViewVISIBLEViewGONE;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelEmptyState;
        Boolean viewModelEmptyStateGetValue;
        boolean viewModelEmptyStateUnboxed;
        int viewModelEmptyStateViewVISIBLEViewGONE;
        boolean viewModelErrorStateUnboxed;
        int viewModelErrorStateViewVISIBLEViewGONE;
        boolean viewModelIsGoogleSuggestionsUnboxed;

        // 0x7f covers flags 0 to 6 and every mask below is a subset of it, so when none is hit no
        // view is touched and the zero defaults of the else branch are not applied.
        if ((_dirtyFlags & 0x7fL) != 0) {
            // 0x61 means loadingState, the view model or invalidate-all changed; for example,
            // after setViewModel (0x20) this block runs.
            if ((_dirtyFlags & 0x61L) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadingState = null;
                    if (viewModel != null) {
                        // read viewModel.loadingState
                        viewModelLoadingState = viewModel.getLoadingState();
                    }
                    // Moves observer slot 0 onto the current model's LiveData, or to null when
                    // there is none, so a new model swaps the object being watched.
                    updateLiveDataRegistration(0, viewModelLoadingState);

                    boolean viewModelLoadingStateUnboxed = safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
                    // The branch bit goes only into the local copy; the progress bar uses the same
                    // Boolean.
                    _dirtyFlags |= viewModelLoadingStateUnboxed ? 0x400L : 0x200L;
                    viewModelLoadingStateViewVISIBLEViewGONE = viewModelLoadingStateUnboxed ? View.VISIBLE : View.GONE;
            } else {
                    viewModelLoadingStateViewVISIBLEViewGONE = 0;
            }
            // 0x62 means emptyState, the view model or invalidate-all changed.
            if ((_dirtyFlags & 0x62L) != 0) {
                    viewModelEmptyState = null;
                    if (viewModel != null) {
                        // read viewModel.emptyState
                        viewModelEmptyState = viewModel.getEmptyState();
                    }
                    updateLiveDataRegistration(1, viewModelEmptyState);

                    viewModelEmptyStateGetValue = null;
                    if (viewModelEmptyState != null) {
                        // read viewModel.emptyState.getValue()
                        viewModelEmptyStateGetValue = viewModelEmptyState.getValue();
                    }

                    viewModelEmptyStateUnboxed = safeUnbox(viewModelEmptyStateGetValue);
                    _dirtyFlags |= viewModelEmptyStateUnboxed ? 0x1000L : 0x800L;
                    viewModelEmptyStateViewVISIBLEViewGONE = viewModelEmptyStateUnboxed ? View.VISIBLE : View.GONE;
            } else {
                    viewModelEmptyStateViewVISIBLEViewGONE = 0;
                    viewModelEmptyState = null;
                    viewModelEmptyStateGetValue = null;
                    viewModelEmptyStateUnboxed = false;
            }
            // 0x66 also includes the emptyState bit, because startSpace depends on both errorState
            // and emptyState and must be recomputed when either one changes.
            if ((_dirtyFlags & 0x66L) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelErrorState = null;
                    if (viewModel != null) {
                        // read viewModel.errorState
                        viewModelErrorState = viewModel.getErrorState();
                    }
                    updateLiveDataRegistration(2, viewModelErrorState);

                    viewModelErrorStateUnboxed = safeUnbox(viewModelErrorState != null ? viewModelErrorState.getValue() : null);
                    _dirtyFlags |= viewModelErrorStateUnboxed ? 0x40000L : 0x20000L;
                    // The error container's value matters only under 0x64 (errorState, model or
                    // invalidate-all). With only emptyState dirty, the computed value is VISIBLE,
                    // but the container is not updated in that pass.
                    if ((_dirtyFlags & 0x64L) != 0) {
                        _dirtyFlags |= viewModelErrorStateUnboxed ? 0x100000L : 0x80000L;
                    }
                    viewModelErrorStateViewVISIBLEViewGONE = ((_dirtyFlags & 0x64L) != 0 && !viewModelErrorStateUnboxed) ? View.GONE : View.VISIBLE;
            } else {
                    viewModelErrorStateUnboxed = false;
                    viewModelErrorStateViewVISIBLEViewGONE = 0;
            }
            // 0x78 means isGoogleSuggestions, suggestionItems, the model or invalidate-all
            // changed. A change to the item list alone still re-reads isGoogleSuggestions, because
            // the spacers depend on both.
            if ((_dirtyFlags & 0x78L) != 0) {
                    androidx.lifecycle.MutableLiveData<Boolean> viewModelIsGoogleSuggestions = null;
                    if (viewModel != null) {
                        // read viewModel.isGoogleSuggestions
                        viewModelIsGoogleSuggestions = viewModel.isGoogleSuggestions();
                    }
                    updateLiveDataRegistration(3, viewModelIsGoogleSuggestions);

                    viewModelIsGoogleSuggestionsUnboxed = safeUnbox(viewModelIsGoogleSuggestions != null ? viewModelIsGoogleSuggestions.getValue() : null);
                    // Bit 0x10000 marks isGoogleSuggestions as true and gates the suggestion-item
                    // read below.
                    _dirtyFlags |= viewModelIsGoogleSuggestionsUnboxed ? 0x10000L : 0x8000L;
            } else {
                    viewModelIsGoogleSuggestionsUnboxed = false;
            }
        } else {
            viewModelLoadingStateViewVISIBLEViewGONE = 0;
            viewModelEmptyStateViewVISIBLEViewGONE = 0;
            viewModelErrorStateUnboxed = false;
            viewModelErrorStateViewVISIBLEViewGONE = 0;
            viewModelIsGoogleSuggestionsUnboxed = false;
            viewModelEmptyState = null;
            viewModelEmptyStateGetValue = null;
            viewModelEmptyStateUnboxed = false;
        }
        // the empty state is needed whenever the error state is false
        if ((_dirtyFlags & 0x20000L) != 0) {
            // Bit 0x20000 is set above only when errorState was read as false. emptyState is then
            // read again and re-registered in slot 1; for example, error false with empty true
            // makes the combined value true.
            if (viewModel != null) {
                // read viewModel.emptyState
                viewModelEmptyState = viewModel.getEmptyState();
            }
            updateLiveDataRegistration(1, viewModelEmptyState);
            viewModelEmptyStateUnboxed = safeUnbox(viewModelEmptyState != null ? viewModelEmptyState.getValue() : viewModelEmptyStateGetValue);
            if ((_dirtyFlags & 0x62L) != 0) {
                _dirtyFlags |= viewModelEmptyStateUnboxed ? 0x1000L : 0x800L;
            }
        }
        // the suggestion items are only read for Google suggestions
        boolean viewModelHasSuggestionItems;
        // Runs only when isGoogleSuggestions was true in this pass; otherwise the list is not read
        // and slot 4 is not re-registered.
        if ((_dirtyFlags & 0x10000L) != 0) {
            androidx.lifecycle.MutableLiveData<List<AddressItem>> viewModelSuggestionItems = null;
            if (viewModel != null) {
                // read viewModel.suggestionItems
                viewModelSuggestionItems = viewModel.getSuggestionItems();
            }
            updateLiveDataRegistration(4, viewModelSuggestionItems);

            List<AddressItem> viewModelSuggestionItemsGetValue = null;
            if (viewModelSuggestionItems != null) {
                // read viewModel.suggestionItems.getValue()
                viewModelSuggestionItemsGetValue = viewModelSuggestionItems.getValue();
            }
            // A null LiveData or a null list counts as size 0; for example, 3 items gives true and
            // null gives false.
            viewModelHasSuggestionItems = (viewModelSuggestionItemsGetValue != null ? viewModelSuggestionItemsGetValue.size() : 0) > 0;
        } else {
            viewModelHasSuggestionItems = false;
        }
        int googleSuggestionsViewVISIBLEViewGONE;
        if ((_dirtyFlags & 0x78L) != 0) {
            // Items count only when isGoogleSuggestions is true. For example, true with 2 items
            // makes bottomSpace, endSpace and emptyIcon VISIBLE, while false with 2 items makes
            // them GONE.
            if (!viewModelIsGoogleSuggestionsUnboxed) {
                viewModelHasSuggestionItems = false;
            }
            _dirtyFlags |= viewModelHasSuggestionItems ? 0x4000L : 0x2000L;
            googleSuggestionsViewVISIBLEViewGONE = viewModelHasSuggestionItems ? View.VISIBLE : View.GONE;
        } else {
            googleSuggestionsViewVISIBLEViewGONE = 0;
        }
        int errorOrEmptyStateViewGONEViewVISIBLE;
        if ((_dirtyFlags & 0x66L) != 0) {
            // Forms errorState OR emptyState: an error of true keeps the initial true, and an
            // error of false takes emptyState. For example, false and false gives false, so
            // startSpace is VISIBLE; any true hides it.
            if (!viewModelErrorStateUnboxed) {
                viewModelErrorStateOrEmptyState = viewModelEmptyStateUnboxed;
            }
            _dirtyFlags |= viewModelErrorStateOrEmptyState ? 0x100L : 0x80L;
            errorOrEmptyStateViewGONEViewVISIBLE = viewModelErrorStateOrEmptyState ? View.GONE : View.VISIBLE;
        } else {
            errorOrEmptyStateViewGONEViewVISIBLE = 0;
        }
        // Each setter below runs only when one of its inputs' bits is dirty, so views whose inputs
        // did not change keep their current state.
        if ((_dirtyFlags & 0x78L) != 0) {

                this.bottomSpace.setVisibility(googleSuggestionsViewVISIBLEViewGONE);
                this.endSpace.setVisibility(googleSuggestionsViewVISIBLEViewGONE);
                this.emptyIcon.setVisibility(googleSuggestionsViewVISIBLEViewGONE);
        }
        if ((_dirtyFlags & 0x66L) != 0) {

                this.startSpace.setVisibility(errorOrEmptyStateViewGONEViewVISIBLE);
        }
        if ((_dirtyFlags & 0x61L) != 0) {

                this.mboundView2.setVisibility(viewModelLoadingStateViewVISIBLEViewGONE);
        }
        if ((_dirtyFlags & 0x64L) != 0) {

                this.mboundView3.setVisibility(viewModelErrorStateViewVISIBLEViewGONE);
        }
        if ((_dirtyFlags & 0x62L) != 0) {

                this.mboundView4.setVisibility(viewModelEmptyStateViewVISIBLEViewGONE);
        }
        // Included layouts are flushed after this binding's own views, within the same pass.
        mboundView8.executePendingBindings();
        mboundView9.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending for this binding.
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        if (mboundView9.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 hits every mask in executeBindings, so all visibilities are recomputed; the
                // included bindings are invalidated as well.
                dirtyFlags = 64;
        }
        mboundView8.invalidateAll();
        mboundView9.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot given to updateLiveDataRegistration: 0 loadingState, 1
        // emptyState, 2 errorState, 3 isGoogleSuggestions, 4 suggestionItems. Each handler sets
        // the matching bit, from 0x1 to 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                androidx.lifecycle.MutableLiveData<?> viewModelEmptyState = (androidx.lifecycle.MutableLiveData<?>) object;
                return onChangeViewModelEmptyState(fieldId);
            case 2 :
                androidx.lifecycle.MutableLiveData<?> viewModelErrorState = (androidx.lifecycle.MutableLiveData<?>) object;
                return onChangeViewModelErrorState(fieldId);
            case 3 :
                androidx.lifecycle.MutableLiveData<?> viewModelIsGoogleSuggestions = (androidx.lifecycle.MutableLiveData<?>) object;
                return onChangeViewModelIsGoogleSuggestions(fieldId);
            case 4 :
                androidx.lifecycle.MutableLiveData<?> viewModelSuggestionItems = (androidx.lifecycle.MutableLiveData<?>) object;
                return onChangeViewModelSuggestionItems(fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets the flag and returns true to request a rebind; any other id is ignored.
     * The four handlers below follow the same rule.
     */
    private boolean onChangeViewModelLoadingState(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelEmptyState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelErrorState(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelIsGoogleSuggestions(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSuggestionItems(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@androidx.annotation.Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on, so the included layouts' LiveData observers follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
        mboundView9.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // The layout's only variable is the view model (variable id 2, as notified in setViewModel).
        if (variableId == 2) {
            setViewModel((AddressViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@androidx.annotation.Nullable AddressViewModel ViewModel) {
        // Stores the model and sets 0x20 so that every value is re-read from it, then notifies
        // property 2 and schedules a rebind instead of binding at once.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loadingState
        flag 1 (0x2L): viewModel.emptyState
        flag 2 (0x4L): viewModel.errorState
        flag 3 (0x8L): viewModel.isGoogleSuggestions
        flag 4 (0x10L): viewModel.suggestionItems
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidate all
        higher flags record which branch of each state was taken
    flag mapping end*/
}
