/*
 * Sets the visibility of a pickup-address bottom sheet's views from LiveData reached through a
 * PickupAddressViewModel and its AddressViewModel, and passes that address view model to two
 * included layouts. Each observed change sets one bit in dirtyFlags: 1 loading, 2 idle, 4 pickup
 * mode, 8 suggestions, 16 sheet state, 32 error, 64 empty, plus 128 for a new sheet view model and
 * 256 for a full refresh. executeBindings takes and clears the bits under the lock, reads only the
 * LiveData the dirty views depend on, re-registers their observers and applies the visibilities.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.addresssearch.AddressViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel.BottomSheetChange;
import com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet.PickupAddressViewModel.PickupMode;
import fi.taksitampere.mobile.R;
import address.AddressItem;

import java.util.List;

public final class FragmentPickupAddressBinding extends MainBottomSheetBindingBase {
    /**
     * Tells mapBindings which of the 19 slots hold included layouts: generic_error goes inside
     * slot 5 with its binding in slot 10, layout_address_list_empty inside slot 6 with its binding
     * in slot 11.
     */
    public static final IncludedLayouts INCLUDES = new IncludedLayouts(19);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Starts at all ones, but the constructor's invalidateAll replaces it with 256 before any
     * pass.
     */
    public long dirtyFlags = -1L;
    /**
     * Included error layout's binding; it shares this binding's lifecycle owner and receives the
     * address view model.
     */
    public final GenericErrorBinding2 genericErrorBinding;
    public final LayoutAddressListEmptyBinding addressListEmptyBinding;

    static {
        INCLUDES.setIncludes(5, new String[]{"generic_error"}, new int[]{10}, new int[]{R.layout.generic_error});
        INCLUDES.setIncludes(6, new String[]{"layout_address_list_empty"}, new int[]{11}, new int[]{R.layout.layout_address_list_empty});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_toolbar, 12);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_info_banner, 13);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_destination_button, 14);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_fields, 15);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_start_space, 16);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_end_space, 17);
        VIEWS_WITH_IDS.put(R.id.fragment_pickup_address_suggestion_space, 18);
    }

    /**
     * Maps all 19 slots first so the private constructor can pass views to super, which has to be
     * its first call.
     */
    public FragmentPickupAddressBinding(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 19, INCLUDES, VIEWS_WITH_IDS));
    }

    private FragmentPickupAddressBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0, the MotionLayout, is the root; the views handed to super become the fields that
        // executeBindings updates.
        super(component, view, (Space) bindings[8], (Space) bindings[7], (ComposeView) bindings[14], (NestedScrollView) bindings[1], (FrameLayout) bindings[6], (FrameLayout) bindings[5], (ComposeView) bindings[2], (ComposeView) bindings[15], (ComposeView) bindings[13], (MotionLayout) bindings[0], (ProgressBar) bindings[4], (ImageView) bindings[9], (ComposeView) bindings[3], (ComposeView) bindings[12]);
        Space endSpace = (Space) bindings[17];
        Space startSpace = (Space) bindings[16];
        Space suggestionSpace = (Space) bindings[18];
        this.topSpace.setTag(null);
        this.bottomSpace.setTag(null);
        this.contentScroll.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.headerCompose.setTag(null);
        this.motionRoot.setTag(null);
        this.progressBar.setTag(null);
        this.logoImage.setTag(null);
        this.footerCompose.setTag(null);
        GenericErrorBinding2 genericErrorBinding2 = (GenericErrorBinding2) bindings[10];
        this.genericErrorBinding = genericErrorBinding2;
        // The null checks allow an include that produced no binding; setContainedBinding links a
        // present one to this binding.
        if (genericErrorBinding2 != null) {
            setContainedBinding(genericErrorBinding2);
        }
        LayoutAddressListEmptyBinding layoutAddressListEmptyBinding = (LayoutAddressListEmptyBinding) bindings[11];
        this.addressListEmptyBinding = layoutAddressListEmptyBinding;
        if (layoutAddressListEmptyBinding != null) {
            setContainedBinding(layoutAddressListEmptyBinding);
        }
        view.setTag(R.id.dataBinding, this);
        // Must run after both included fields are set, because invalidateAll calls into them.
        invalidateAll();
    }

    // Recomputes the visibilities of the sheet's views from the observed LiveData values and dirty flags.
    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the bits in one locked step means changes that land during the pass
        // set new bits and schedule another one.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // With a null view model every LiveData is null and safeUnbox maps null to false, so every
        // condition is false and each updated view becomes GONE, except the scroll view, which
        // becomes VISIBLE.
        PickupAddressViewModel bottomSheet = this.viewModel;
        AddressViewModel addressViewModel;
        boolean loading;
        boolean listVisible;
        boolean error;
        MutableLiveData<Boolean> emptyLiveData;
        Boolean emptyValue;
        boolean empty;
        int headerVisibility;
        int footerVisibility;
        // Example: a lone error change gives dirty 0x20; loading, idle, empty and sheet state are
        // skipped, error is read, and only the scroll view and error container are updated. With
        // no bit of 0x1ff (bits 1 to 256) set, all reads here are skipped.
        if ((dirty & 0x1ffL) != 0L) {
            // 0x1ef is every bit but 16, so a sheet state change alone never touches the address
            // view model's LiveData.
            if ((dirty & 0x1efL) != 0L) {
                addressViewModel = bottomSheet != null ? bottomSheet.addressViewModel : null;
                // 0x185 holds bits 1, 4, 128 and 256, the inputs of the progress bar.
                long loadingDirty = dirty & 0x185L;
                if (loadingDirty != 0L) {
                    MutableLiveData<Boolean> loadingLiveData = addressViewModel != null ? addressViewModel.getLoadingState() : null;
                    // Registration slot 0 matches case 0 of onFieldChange, so a later change to
                    // this LiveData sets bit 1.
                    updateLiveDataRegistration(0, loadingLiveData);
                    loading = safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
                    if (loadingDirty != 0L) {
                        // Bits above 256 live only in this local copy and steer later reads: 65536
                        // records loading as true, one of the cases where the pickup mode gets
                        // read.
                        dirty |= loading ? 65536L : 32768L;
                    }
                } else {
                    loading = false;
                }
                // 0x18e holds bits 2, 4, 8, 128 and 256, the inputs of the suggestion list's
                // visibility.
                long listVisibleDirty = dirty & 0x18eL;
                if (listVisibleDirty != 0L) {
                    MutableLiveData<Boolean> listVisibleLiveData = addressViewModel != null ? addressViewModel.getIdleState() : null;
                    updateLiveDataRegistration(1, listVisibleLiveData);
                    listVisible = safeUnbox(listVisibleLiveData != null ? listVisibleLiveData.getValue() : null);
                    if (listVisibleDirty != 0L) {
                        // 0x400000000 records idle as true; only then are the suggestions read,
                        // since the list needs both.
                        dirty |= listVisible ? 0x400000000L : 0x200000000L;
                    }
                } else {
                    listVisible = false;
                }
                // 0x1e4 holds bits 4, 32, 64, 128 and 256, covering both the scroll view and the
                // error container.
                long errorDirty = dirty & 0x1e4L;
                if (errorDirty != 0L) {
                    MutableLiveData<Boolean> errorLiveData = addressViewModel != null ? addressViewModel.getErrorState() : null;
                    updateLiveDataRegistration(5, errorLiveData);
                    error = safeUnbox(errorLiveData != null ? errorLiveData.getValue() : null);
                    if (errorDirty != 0L) {
                        dirty |= error ? 0x1000L : 0x800L;
                    }
                    // 0x1a4 is the error container's mask; 4294967296 records a true error so the
                    // pickup mode is read for it.
                    if ((dirty & 0x1a4L) != 0L) {
                        dirty |= error ? 4294967296L : 2147483648L;
                    }
                } else {
                    error = false;
                }
                // 0x1c4 holds bits 4, 64, 128 and 256; a lone error change skips this block and
                // leaves empty for the re-read further down.
                long emptyDirty = dirty & 0x1c4L;
                if (emptyDirty != 0L) {
                    emptyLiveData = addressViewModel != null ? addressViewModel.getEmptyState() : null;
                    updateLiveDataRegistration(6, emptyLiveData);
                    emptyValue = emptyLiveData != null ? emptyLiveData.getValue() : null;
                    empty = safeUnbox(emptyValue);
                    if (emptyDirty != 0L) {
                        dirty |= empty ? 0x4000000L : 0x2000000L;
                    }
                } else {
                    emptyLiveData = null;
                    emptyValue = null;
                    empty = false;
                }
            } else {
                addressViewModel = null;
                loading = false;
                error = false;
                listVisible = false;
                emptyLiveData = null;
                emptyValue = null;
                empty = false;
            }
            // 0x190 holds bits 16, 128 and 256, the only inputs of the header and footer.
            long stateDirty = dirty & 0x190L;
            if (stateDirty != 0L) {
                MutableLiveData<BottomSheetChange> stateLiveData = bottomSheet != null ? bottomSheet.bottomSheetState : null;
                updateLiveDataRegistration(4, stateLiveData);
                BottomSheetChange state = stateLiveData != null ? stateLiveData.getValue() : null;
                boolean collapsed = state == BottomSheetChange.BOTTOMSHEET_COLLAPSED;
                boolean extended = state == BottomSheetChange.BOTTOMSHEET_EXTENDED;
                if (stateDirty != 0L) {
                    dirty |= collapsed ? 1073741824L : 536870912L;
                }
                if ((dirty & 0x190L) != 0L) {
                    dirty |= extended ? 1048576L : 524288L;
                }
                // 0 is View.VISIBLE and 8 is View.GONE; the header shows only when collapsed, the
                // footer only when extended, and a null state hides both.
                headerVisibility = collapsed ? 0 : 8;
                footerVisibility = extended ? 0 : 8;
            } else {
                // These defaults are never applied, because each setVisibility is guarded by the
                // same mask that chose this branch.
                headerVisibility = 0;
                footerVisibility = 0;
            }
        } else {
            addressViewModel = null;
            loading = false;
            headerVisibility = 0;
            error = false;
            listVisible = false;
            emptyLiveData = null;
            emptyValue = null;
            footerVisibility = 0;
            empty = false;
        }
        MutableLiveData<PickupMode> modeLiveData;
        PickupMode mode;
        boolean addressMode;
        // 0x100000000 (error true) or 0x10000 (loading true): the pickup mode is read only when
        // the left side of an && with it is true.
        if ((0x100010000L & dirty) != 0L) {
            modeLiveData = bottomSheet != null ? bottomSheet.pickupModeState : null;
            updateLiveDataRegistration(2, modeLiveData);
            mode = modeLiveData != null ? modeLiveData.getValue() : null;
            addressMode = mode == PickupMode.ADDRESS;
        } else {
            addressMode = false;
            modeLiveData = null;
            mode = null;
        }
        boolean hasAddresses;
        // Runs only when idle was true; otherwise hasAddresses stays false, which cannot change
        // showList.
        if ((dirty & 0x400000000L) != 0L) {
            MutableLiveData<List<AddressItem>> addressesLiveData = addressViewModel != null ? addressViewModel.getSuggestionItems() : null;
            updateLiveDataRegistration(3, addressesLiveData);
            List<AddressItem> addresses = addressesLiveData != null ? addressesLiveData.getValue() : null;
            // A null list counts as size 0, so null and empty lists both give false.
            hasAddresses = (addresses != null ? addresses.size() : 0) > 0;
        } else {
            hasAddresses = false;
        }
        // 0x800 records error as false, so error || empty needs empty; the empty LiveData is
        // fetched again, falling back to any value read above when it is null.
        if ((dirty & 0x800L) != 0L) {
            if (addressViewModel != null) {
                emptyLiveData = addressViewModel.getEmptyState();
            }
            updateLiveDataRegistration(6, emptyLiveData);
            empty = safeUnbox(emptyLiveData != null ? emptyLiveData.getValue() : emptyValue);
            if ((dirty & 0x1c4L) != 0L) {
                dirty |= empty ? 67108864L : 33554432L;
            }
        }
        long errorOrEmptyDirty = dirty & 0x1e4L;
        boolean errorOrEmpty;
        if (errorOrEmptyDirty != 0L) {
            // 16384 marks errorOrEmpty as true, which again makes the pickup mode needed further
            // down.
            errorOrEmpty = error || empty;
            if (errorOrEmptyDirty != 0L) {
                dirty |= errorOrEmpty ? 16384L : 8192L;
            }
        } else {
            errorOrEmpty = false;
        }
        long progressDirty = dirty & 0x185L;
        int progressVisibility;
        if (progressDirty != 0L) {
            // The progress bar shows only while loading in ADDRESS mode; a loading flag with a
            // null mode gives GONE.
            boolean showProgress = loading && addressMode;
            if (progressDirty != 0L) {
                dirty |= showProgress ? 68719476736L : 34359738368L;
            }
            progressVisibility = showProgress ? 0 : 8;
        } else {
            progressVisibility = 0;
        }
        long errorVisibilityDirty = dirty & 0x1a4L;
        int errorVisibility;
        if (errorVisibilityDirty != 0L) {
            boolean showError = error && addressMode;
            if (errorVisibilityDirty != 0L) {
                dirty |= showError ? 1024L : 512L;
            }
            errorVisibility = showError ? 0 : 8;
        } else {
            errorVisibility = 0;
        }
        long listDirty = dirty & 0x18eL;
        boolean showList;
        if (listDirty != 0L) {
            showList = listVisible && hasAddresses;
            if (listDirty != 0L) {
                dirty |= showList ? 4194304L : 2097152L;
            }
        } else {
            showList = false;
        }
        // 0x4000 (errorOrEmpty true), 0x400000 (showList true) or 0x4000000 (empty true) each need
        // the pickup mode, which the first read skips when neither loading nor error is true.
        if ((0x4404000L & dirty) != 0L) {
            if (bottomSheet != null) {
                modeLiveData = bottomSheet.pickupModeState;
            }
            updateLiveDataRegistration(2, modeLiveData);
            addressMode = (modeLiveData != null ? modeLiveData.getValue() : mode) == PickupMode.ADDRESS;
        }
        long scrollDirty = dirty & 0x1e4L;
        int scrollVisibility;
        if (scrollDirty != 0L) {
            // The scroll view is the only view hidden, not shown, when its condition holds: error
            // or empty in ADDRESS mode.
            boolean hideScroll = errorOrEmpty && addressMode;
            if (scrollDirty != 0L) {
                dirty |= hideScroll ? 268435456L : 134217728L;
            }
            scrollVisibility = hideScroll ? 8 : 0;
        } else {
            scrollVisibility = 0;
        }
        long listVisibilityDirty = dirty & 0x18eL;
        int listVisibility;
        if (listVisibilityDirty != 0L) {
            // The top and bottom spaces and the logo show only when the list shows in ADDRESS
            // mode.
            boolean showListInMode = showList && addressMode;
            if (listVisibilityDirty != 0L) {
                dirty |= showListInMode ? 262144L : 131072L;
            }
            listVisibility = showListInMode ? 0 : 8;
        } else {
            listVisibility = 0;
        }
        long emptyVisibilityDirty = dirty & 0x1c4L;
        int emptyVisibility;
        if (emptyVisibilityDirty != 0L) {
            // leftContainer shows only when empty holds in ADDRESS mode.
            boolean showEmpty = empty && addressMode;
            if (emptyVisibilityDirty != 0L) {
                dirty |= showEmpty ? 16777216L : 8388608L;
            }
            emptyVisibility = showEmpty ? 0 : 8;
        } else {
            emptyVisibility = 0;
        }
        // Views are touched only when one of their inputs changed; the masks match those used to
        // compute each value.
        if ((dirty & 0x18eL) != 0L) {
            this.topSpace.setVisibility(listVisibility);
            this.bottomSpace.setVisibility(listVisibility);
            this.logoImage.setVisibility(listVisibility);
        }
        if ((dirty & 0x1e4L) != 0L) {
            this.contentScroll.setVisibility(scrollVisibility);
        }
        if ((dirty & 0x1c4L) != 0L) {
            this.leftContainer.setVisibility(emptyVisibility);
        }
        if ((dirty & 0x1a4L) != 0L) {
            this.rightContainer.setVisibility(errorVisibility);
        }
        if ((dirty & 0x190L) != 0L) {
            this.headerCompose.setVisibility(headerVisibility);
            this.footerCompose.setVisibility(footerVisibility);
        }
        if ((dirty & 0x185L) != 0L) {
            this.progressBar.setVisibility(progressVisibility);
        }
        // 0x180 fires on a full refresh or a new sheet view model: both included layouts receive
        // the current address view model, which is null when the sheet view model is.
        if ((dirty & 0x180L) != 0L) {
            this.genericErrorBinding.setViewModel(addressViewModel);
            this.addressListEmptyBinding.setViewModel(addressViewModel);
        }
        // The included bindings run their own pending passes each time, whatever this pass
        // changed.
        executeBindingsOn(this.genericErrorBinding);
        executeBindingsOn(this.addressListEmptyBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending bits here or in either included binding count as pending work.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return this.genericErrorBinding.hasPendingBindings() || this.addressListEmptyBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is in every view mask tested in executeBindings, so the next pass recomputes and
            // applies every visibility.
            this.dirtyFlags = 256;
        }
        this.genericErrorBinding.invalidateAll();
        this.addressListEmptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 1 idle, 2
        // mode, 3 suggestions, 4 sheet state, 5 error, 6 empty.
        switch (localFieldId) {
            case 0:
                // Only fieldId 0 is accepted; any other id returns false and sets no bit.
                if (fieldId == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeAddressListVisible(fieldId);
            case 2:
                return onChangePickupMode(fieldId);
            case 3:
                return onChangeAddresses(fieldId);
            case 4:
                return onChangeBottomSheetState(fieldId);
            case 5:
                return onChangeHasError(fieldId);
            case 6:
                return onChangeIsEmpty(fieldId);
            default:
                return false;
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Included bindings get the same owner so their LiveData observers follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.genericErrorBinding.setLifecycleOwner(lifecycleOwner);
        this.addressListEmptyBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The one variable of this layout is the sheet's view model.
        if (variableId == 2) {
            bindBottomSheet((PickupAddressViewModel) variable);
            return true;
        }
        return false;
    }

    /**
     * Stores the view model, sets bit 128 so the next pass re-reads every LiveData reached through
     * it and hands the address view model on, and reports variable 2 as changed.
     */
    @Override // app.binding.MainBottomSheetBindingBase
    public final void bindBottomSheet(PickupAddressViewModel pickupAddressViewModel) {
        this.viewModel = pickupAddressViewModel;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Registration 1, the idle LiveData, sets bit 2, which the suggestion list's mask includes.
     */
    public final boolean onChangeAddressListVisible(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 6, the empty LiveData, sets bit 64.
     */
    public final boolean onChangeIsEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 5, the error LiveData, sets bit 32.
     */
    public final boolean onChangeHasError(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 3, the suggestion list, sets bit 8.
     */
    public final boolean onChangeAddresses(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 4, the sheet state, sets bit 16.
     */
    public final boolean onChangeBottomSheetState(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
                return true;
            }
        }
        return false;
    }

    /**
     * Registration 2, the pickup mode, sets bit 4, which is in every mask whose views need ADDRESS
     * mode.
     */
    public final boolean onChangePickupMode(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
                return true;
            }
        }
        return false;
    }
}
