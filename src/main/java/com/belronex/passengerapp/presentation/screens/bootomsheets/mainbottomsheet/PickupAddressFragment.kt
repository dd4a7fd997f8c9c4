/*
 * Drives the pickup-address bottom sheet of the booking screen: it builds the sheet's views and
 * Compose sections, feeds them from a view model held in the activity's store, and wires the sheet
 * to the activity's booking view model. onCreateView either restores the sheet after recreation or
 * resets it for a fresh start, then inflates the binding and registers observers that live as long
 * as the view does. The sheet's drag progress flows in through onSlideProgress, which sets the
 * view model's sheetState and the MotionLayout progress. The transition listener then maps that
 * progress to collapsed or extended changes, which PickupSheetStateListener receives.
 * bottomSheetProgress is written on each slide, saved with the instance state and reapplied once
 * the binding exists.
 */
package com.belronex.passengerapp.presentation.screens.bootomsheets.mainbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import bottomsheet.BottomSheetState
import com.belronex.passengerapp.presentation.base.BaseViewModelActivity
import com.belronex.passengerapp.presentation.base.ObserverSupport
import com.belronex.passengerapp.presentation.base.observeDialogs
import app.ui.components.RouteStopsStateContent
import app.ui.components.SubmitButton
import app.ui.components.ToolbarHeader
import app.ui.components.observeBanner
import app.core.OneShotEvent
import app.binding.MainBottomSheetBindingBase
import favourites.actions.FavouriteActionsViewModel
import fi.taksitampere.mobile.R
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.model.PickupSearchItemButtonModel
import app.pickup.ActionStateObserver
import app.pickup.ActionResultObserver
import app.pickup.ResultRefreshObserver
import app.pickup.ReloadObserver
import app.pickup.AddressScrollListener
import app.pickup.AddressStateGetter
import app.pickup.BaseBottomSheetFragment
import pickup.BookingStatusObserver
import pickup.CancelEventsObserver
import pickup.DropoffEventsObserver
import pickup.NavigationObserver
import app.pickup.OnDestinationSelectedReference
import pickup.OpenSearchEvent
import app.pickup.PickupAddressFragmentArgs
import app.pickup.PickupAddressLaunchAction
import pickup.PickupEventsObserver
import pickup.PrimaryBannerObserver
import pickup.RefreshEventObserver
import pickup.RefreshRequest
import app.pickup.ScrollToTopObserver
import pickup.SecondaryAddressStateGetter
import pickup.SecondaryBannerObserver
import pickup.SuccessEventObserver
import text.getAppString
import app.ui.theme.AppTheme
import app.booking3.BookingViewModel

class PickupAddressFragment :
    BaseBottomSheetFragment<PickupAddressViewModel>(PickupAddressViewModel::class.java) {
    lateinit var binding: MainBottomSheetBindingBase
    @Inject lateinit var favouriteActionsViewModel: FavouriteActionsViewModel
    /**
     * Last slide progress from 0 to 1. It stays 0 until a slide is reported or a saved value is
     * restored.
     */
    var bottomSheetProgress = 0f

    companion object {
        private const val BOTTOM_SHEET_EXPANSION_PROGRESS = "BOTTOM_SHEET_EXPANSION_PROGRESS"
    }

    /** The sheet's view model, kept in the activity's store, under the names its helpers use. */
    fun addressViewModel(): PickupAddressViewModel = viewModel
    /**
     * Each of these aliases returns the same viewModel instance, so callers may use any of them
     * interchangeably.
     */
    fun requireViewModel(): PickupAddressViewModel = viewModel
    val pickupAddressViewModel: PickupAddressViewModel get() = viewModel
    val activityViewModel: PickupAddressViewModel get() = viewModel

    /** The booking screen's view model, created by the activity before its sheet (and kept by it past its store's clearing). */
    fun bookingViewModel(): BookingViewModel = (requireActivity() as BookingActivity).bookingViewModel
    val bookingViewModel: BookingViewModel get() = bookingViewModel()

    /**
     * The safe cast makes this, and the banner parent below, null when the host is not a
     * BaseViewModelActivity.
     */
    override fun getSnackbarAnchor(): View? = (activity as? BaseViewModelActivity<*>)?.bannerAnchor()
    override fun getSnackbarView(): View? = (activity as? BaseViewModelActivity<*>)?.bannerParent()
    /**
     * Banner behaviour is enabled only in PICKUP mode; any other pickupMode disables it.
     */
    override fun isBannerBehaviorEnabled() =
        viewModel.pickupMode == PickupAddressViewModel.PickupMode.PICKUP

    override fun getSizeMode(): BottomSheetState = viewModel.sheetState

    /**
     * Returning the activity's store makes the view model shared with the activity and keeps it
     * across this fragment's recreation.
     */
    override fun obtainViewModelStore(): ViewModelStore = requireActivity().viewModelStore

    /**
     * This runs after onCreateView, so binding is already inflated when the listener is attached.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.motionRoot.addTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) = Unit
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) = Unit
            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) = Unit
            // The threshold depends on the state the sheet left from. From WRAP, more than 0.4
            // counts as extended; from EXPANDED, less than 0.6 counts as collapsed. For example,
            // 0.5 reports extended when leaving WRAP but collapsed when leaving EXPANDED.
            // postValue delivers the result later, on the main thread.
            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
                when {
                    viewModel.sheetState == BottomSheetState.WRAP -> if (progress > 0.4f) {
                        viewModel.bottomSheetState.postValue(PickupAddressViewModel.BottomSheetChange.BOTTOMSHEET_EXTENDED)
                    } else {
                        viewModel.bottomSheetState.postValue(PickupAddressViewModel.BottomSheetChange.BOTTOMSHEET_COLLAPSED)
                    }
                    viewModel.sheetState == BottomSheetState.EXPANDED -> if (progress < 0.6f) {
                        viewModel.bottomSheetState.postValue(PickupAddressViewModel.BottomSheetChange.BOTTOMSHEET_COLLAPSED)
                    } else {
                        viewModel.bottomSheetState.postValue(PickupAddressViewModel.BottomSheetChange.BOTTOMSHEET_EXTENDED)
                    }
                }
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Restoring after recreation: the search state in the activity-scoped view model is kept,
        // and only a refresh is requested. RefreshEventObserver, registered below, receives it
        // because LiveData keeps the posted value.
        if (savedInstanceState != null) {
            bottomSheetProgress =
                savedInstanceState.getFloat(BOTTOM_SHEET_EXPANSION_PROGRESS, bottomSheetProgress)
            viewModel.refreshEvent.postValue(OneShotEvent(RefreshRequest))
        } else {
            // Back on top from a screen that replaced the sheet (a booking done, a ride over; not under the ride's rating):
            // the booking screen starts over.
            if (::binding.isInitialized && findNavController().currentDestination?.id == R.id.nav_graph_booking_pickup_address) {
                viewModel.startOver(bookingViewModel())
            }
            viewModel.resetSearch()
            viewModel.searchButtonModel.postValue(
                PickupSearchItemButtonModel(
                    viewModel.getAppString(R.string.pickup_screen_label_anonymousEnterDestination),
                    PickupAddressLaunchAction(viewModel)
                )
            )
            val pickupViewModel = viewModel.pickupViewModel
            // The location lookup runs in the pickup view model's scope on IO, so it is not
            // cancelled when this view is destroyed.
            pickupViewModel.viewModelScope.launch(Dispatchers.IO) {
                pickupViewModel.triggerGettingCurrentLocation()
            }
            pickupViewModel.navigationEvent2.postValue(OneShotEvent(OpenSearchEvent))
            // The selection is cleared before a new completion callback is set, so an earlier pick
            // cannot finish into the new callback.
            viewModel.addressViewModel.apply {
                resetSelection()
                onSelectionComplete = OnDestinationSelectedReference(viewModel)
            }
            // The navArgs delegate reads the arguments lazily. focusedField is null when no field
            // was requested, and then nothing is opened for editing.
            val args: PickupAddressFragmentArgs by navArgs()
            viewModel.addressViewModel.setupFields(args.focusedField)
            // Opened for a field (the search button): the route is edited at once.
            args.focusedField?.let { viewModel.openForEditing(it) }
        }
        // Follow both address states for as long as this view lives
        snapshotFlow(AddressStateGetter(viewModel))
            .onEach { viewModel.loadAddressState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        snapshotFlow(SecondaryAddressStateGetter(viewModel))
            .onEach { viewModel.loadSecondaryAddress(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // The restored progress is applied only after this line, because onSlideProgress writes to
        // binding.motionRoot.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pickup_address, container, false)
        if (savedInstanceState != null) {
            onSlideProgress(bottomSheetProgress)
        }
        binding.lifecycleOwner = viewLifecycleOwner
        // Setting lifecycleOwner first lets bound LiveData update the layout while the view is
        // alive.
        binding.bindBottomSheet(viewModel)
        binding.contentScroll.setOnScrollChangeListener(AddressScrollListener())
        binding.headerCompose.setContent {
            AppTheme {
                SubmitButton(viewModel.searchButtonModel)
            }
        }
        binding.secondCompose.setContent {
            AppTheme {
                RouteStopsStateContent(
                    viewModel.routeStops,
                    viewModel.addressViewModel.itemsState,
                    viewModel.focusedStop
                )
            }
        }
        binding.thirdCompose.setContent {
            AppTheme {
                // A full click on the banner dismisses the whole booking through the booking view
                // model, not just this sheet.
                observeBanner(
                    modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_default)),
                    viewModel.pickupViewModel.headerState,
                    onFullClick = {
                        bookingViewModel().dismissBooking()
                    }
                )
            }
        }
        binding.actionCompose.setContent {
            // The toolbar is drawn only once toolbarModel holds a value; until then the section
            // stays empty.
            val headerState = viewModel.toolbarModel.observeAsState()
            AppTheme {
                val toolbarModel = headerState.value
                if (toolbarModel != null) {
                    ToolbarHeader(toolbarModel)
                }
            }
        }
        binding.firstCompose.setContent {
            AppTheme {
                PickupAddressTopContent(this@PickupAddressFragment)()
            }
        }
        binding.footerCompose.setContent {
            AppTheme {
                PickupAddressBottomContent(this@PickupAddressFragment)()
            }
        }
        viewModel.scrollToTopEvent.observe(
            viewLifecycleOwner,
            Observer(ScrollToTopObserver(this))
        )
        // Two observers are registered on deleteState. They are notified in registration order,
        // the state observer first.
        favouriteActionsViewModel.deleteState.observe(
            viewLifecycleOwner,
            Observer(ActionStateObserver(this))
        )
        // After a deletion the favourites are listed again.
        favouriteActionsViewModel.deleteState.observe(viewLifecycleOwner, Observer(ActionResultObserver(this)))
        // A click on the header area opens the search directly, separately from the SubmitButton
        // drawn inside it.
        binding.headerCompose.setOnClickListener {
            viewModel.pickupViewModel.startSearch()
        }
        viewModel.pickupViewModel.primaryBanner.observe(
            viewLifecycleOwner,
            Observer(PrimaryBannerObserver(this))
        )
        viewModel.pickupViewModel.secondaryBanner.observe(
            viewLifecycleOwner,
            Observer(SecondaryBannerObserver(this))
        )
        viewModel.pickupViewModel.navigationEvent2.observe(
            viewLifecycleOwner,
            Observer(NavigationObserver(this))
        )
        bookingViewModel().pickupEvents.observe(
            viewLifecycleOwner,
            Observer(PickupEventsObserver(this))
        )
        // The pickup the booking screen resolved for the position is read back into the fields.
        bookingViewModel().bookingEvents2.observe(viewLifecycleOwner, Observer(ReloadObserver(this)))
        bookingViewModel().dropoffEvents.observe(
            viewLifecycleOwner,
            Observer(DropoffEventsObserver(this))
        )
        bookingViewModel().cancelEvents.observe(
            viewLifecycleOwner,
            Observer(CancelEventsObserver(this))
        )
        // A tap on the map's pickup pin edits the pickup in the sheet.
        bookingViewModel().bookingEvents3.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled() ?: return@observe
            bookingViewModel().cancelEvents.value = OneShotEvent(app.booking3.BookingUiEvent.PickupMapPinSelectedEvent)
        }
        bookingViewModel().bookingStatusState.observe(
            viewLifecycleOwner,
            Observer(BookingStatusObserver(this))
        )
        viewModel.pickupViewModel.bannerState.observe(
            viewLifecycleOwner,
            ObserverSupport.DefaultObserver()
        )
        observeDialogs(viewModel.pickupViewModel, context, viewLifecycleOwner)

        viewModel.refreshEvent.observe(viewLifecycleOwner, Observer(RefreshEventObserver(this)))
        viewModel.finishEvent.observe(viewLifecycleOwner, Observer(ResultRefreshObserver(this)))
        viewModel.successEvent.observe(viewLifecycleOwner, Observer(SuccessEventObserver(this)))
        // This receives the collapsed or extended changes posted by the transition listener in
        // onActivityCreated.
        viewModel.bottomSheetState.observe(viewLifecycleOwner, Observer(PickupSheetStateListener(this)))
        return binding.root
    }

    /**
     * The dropoff, ETA and waypoint map states are cleared before super so they do not stay on the
     * map after the sheet's view is gone.
     */
    override fun onDestroyView() {
        val bookingViewModel = bookingViewModel()
        bookingViewModel.dropoffMarkerState.postValue(null)
        bookingViewModel.etaMarkerState.postValue(null)
        bookingViewModel.waypointState.postValue(null)
        super.onDestroyView()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permission result is forwarded unchanged, so the pickup view model decides what each
        // requestCode means.
        viewModel.pickupViewModel.onLocationRequestResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including a return from another screen, not only the first time
        // the sheet is shown.
        viewModel.onShown()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the last slide progress. onCreateView reads it back under the same key and
        // reapplies it.
        bottomSheetProgress.let { outState.putFloat(BOTTOM_SHEET_EXPANSION_PROGRESS, it) }
        super.onSaveInstanceState(outState)
    }

    /**
     * Only the end points change sheetState: 0 gives WRAP and 1 gives EXPANDED. A value such as
     * 0.3 leaves the previous state in place, and the transition listener uses that state to pick
     * its threshold. The MotionLayout always follows the raw progress.
     */
    override fun onSlideProgress(progress: Float) {
        bottomSheetProgress = progress
        when {
            progress == 0f -> {
                viewModel.sheetState = BottomSheetState.WRAP
            }
            progress == 1f -> {
                viewModel.sheetState = BottomSheetState.EXPANDED
            }
        }
        binding.motionRoot.progress = progress
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This removes any resultState observers that were registered with this view's lifecycle
        // owner.
        viewModel.resultState.removeObservers(viewLifecycleOwner)
    }
}
