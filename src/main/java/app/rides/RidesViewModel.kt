package app.rides

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.booking.domain.DomainScheduleType
import app.bindings.EndRef4
import app.history2.HistoryActiveBookingsViewModel
import app.history2.HistoryBookingsViewModel
import app.history2.HistoryUpcomingBookingsViewModel
import app.historylist.FetchHistorySuspend
import app.historylist.HistoryListPageViewModelBase
import app.model.ToolbarModel
import app.ui2.getAppString
import com.belronex.passengerapp.presentation.base.BaseViewModel
import fi.taksitampere.mobile.R
import history.HistoryTabModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * ViewModel of the Rides screen with tabs for upcoming rides, active rides and your rides.
 *
 * It keeps the tab models with their view models and preloads the selected tab
 * and its neighbours.
 */
class RidesViewModel(
    application: Application,
    val yourRides: HistoryBookingsViewModel,
    val upcomingRides: HistoryUpcomingBookingsViewModel,
    val activeRides: HistoryActiveBookingsViewModel,
    private val dismissAction: EndRef4
) : BaseViewModel(application) {

    /**
     * Toolbar state of the screen
     */
    val ridesState = MutableLiveData<ToolbarModel>()

    /**
     * Posted with 1 when active rides exist once the tabs have loaded
     */
    val activeRidesCount = MutableLiveData<Int>()

    // Track which tab is currently selected
    private var currentTabIndex = 0

    /**
     * Not read or written anywhere in this class.
     */
    private var shouldEnableSync: Boolean = false

    // Number of loaded tabs after which loading is complete
    val tabCount = 2

    // All tab models with their view models
    private val tabs: List<HistoryTabModel<HistoryListPageViewModelBase>> = getTabs()

    // LiveData wrapper for tabs list
    val tabsLiveData = MutableLiveData<List<HistoryTabModel<HistoryListPageViewModelBase>>>().apply {
        // Set directly, not posted, so the list is available at once during construction.
        value = tabs
    }

    // Tab indices recorded while preloading
    private val preloadedTabs = LinkedHashSet<Int>()

    // Track which tabs have been loaded
    private val loadedTabs = LinkedHashSet<Int>()

    override fun requestDismiss() {
        dismissAction()
    }

    /**
     * Uses the stored index, which starts at 0 before any tab is selected.
     */
    override fun onShown() {
        // Notify the currently selected tab's view model that the screen is shown
        tabsLiveData.value?.get(currentTabIndex)?.viewModel?.onShown()
    }

    /**
     * Callback for tab loading completion.
     * Once [tabCount] tabs have loaded, posts to [activeRidesCount] if active rides exist
     * and the loading state is true, then updates the visibility.
     *
     * @param tabIndex The index of the loaded tab
     */
    fun onTabLoaded(tabIndex: Int) {
        // A set, so repeated reports for the same tab do not count twice.
        loadedTabs.add(tabIndex)

        // Checked with equality, so the block runs once when exactly two distinct indices are
        // recorded; a third tab does not trigger it again.
        if (loadedTabs.size == tabCount) {
            // Only process if active rides exist and loading state is true
            val activeRidesList = activeRides.itemsLiveData.value
            val hasActiveRides = activeRidesList?.isNotEmpty() ?: false
            // A null loading state counts as not loading, so no count is posted.
            val isLoading = loadingState.value ?: false

            if (hasActiveRides && isLoading) {
                activeRidesCount.postValue(1)
            }

            // Runs whenever the threshold is reached, whether or not a count was posted.
            updateVisibility(0)
        }
    }

    /**
     * Appends count to a title string if the count is positive.
     *
     * @param count The number to append
     * @param title The original title string
     * @return The title with the count appended in parentheses if count > 0, otherwise the original title
     */
    private fun appendCountToTitle(count: Int, title: String): String {
        // An empty title stays empty even with a count, e.g. count 3 and "" gives "".
        val hasTitle = title.isNotEmpty()
        val hasPositiveCount = count > 0
        return if (hasTitle && hasPositiveCount) {
            // For example, count 2 and title "Upcoming" gives "Upcoming (2)".
            val titleBuilder = StringBuilder(title).append(" (").append(count).append(")")
            titleBuilder.toString()
        } else {
            title
        }
    }

    /**
     * Creates the list of tab models with titles and view models.
     * Each tab is configured with its respective view model and title.
     *
     * @return List of configured tab models
     */
    private fun getTabs(): List<HistoryTabModel<HistoryListPageViewModelBase>> {
        // Upcoming Rides Tab
        val upcomingTabTitle = getAppString(R.string.history_tabUpcomingRides)
        // Titles are computed once at construction from whatever items exist then; later item
        // changes do not update them.
        val upcomingRidesCount = upcomingRides.itemsLiveData.value
            ?.count {
                (it.isInProgress == false && it.date != null) || it.scheduleType == DomainScheduleType.PREBOOKING
            } ?: 0
        val upcomingTabModel = HistoryTabModel(
            upcomingRides,
            appendCountToTitle(upcomingRidesCount, upcomingTabTitle)
        )

        // Active Rides Tab
        val activeTabTitle = getAppString(R.string.history_tabActiveRides)
        val activeRidesCount = activeRides.itemsLiveData.value
            ?.count { it.isInProgress == true } ?: 0
        val activeTabModel = HistoryTabModel(
            activeRides,
            appendCountToTitle(activeRidesCount, activeTabTitle)
        )

        // Your Rides Tab
        val yourTabTitle = getAppString(R.string.history_tabYourRides)
        // This tab never shows a count, because zero leaves the title unchanged.
        val yourRidesCount = 0
        val yourTabModel = HistoryTabModel(
            yourRides,
            appendCountToTitle(yourRidesCount, yourTabTitle)
        )

        // Return all tabs in the required order
        return listOf(upcomingTabModel, activeTabModel, yourTabModel)
    }

    /**
     * Handles tab selection and prepares adjacent tabs for smooth navigation.
     *
     * When a tab is selected:
     * 1. Notify the selected tab's view model that it's being shown
     * 2. Preload the selected tab and adjacent tabs to ensure smooth transitions
     *
     * @param tabIndex The index of the newly selected tab
     */
    fun selectTab(tabIndex: Int) {
        currentTabIndex = tabIndex

        // Notify the newly selected tab's view model that it's being shown
        tabsLiveData.value?.get(tabIndex)?.viewModel?.onShown()

        // Prepare the selected tab and its adjacent tabs for smooth navigation
        val tabsToPreload = setOf(
            tabIndex,
            if (tabIndex + 1 < tabs.size) tabIndex + 1 else tabs.size - 1,
            if (tabIndex - 1 >= 0) tabIndex - 1 else 0
        )

        tabsToPreload.forEach { tabToPreloadIndex ->
            // Skip if already in preloading queue
            val isInPreloadingQueue = preloadedTabs.any { it == tabToPreloadIndex }
            if (!isInPreloadingQueue) {
                // Add the preloaded tab index to preloadedTabs
                preloadedTabs.add(tabToPreloadIndex)

                // Get the view model for the tab to preload
                val tabViewModel = tabsLiveData.value?.get(tabToPreloadIndex)?.viewModel

                if (tabViewModel != null) {
                    // Skip if already loading
                    val isLoading = tabViewModel.loadingJob != null
                    if (!isLoading) {
                        // Prepare the tab for loading
                        tabViewModel.updateVisibility(2)
                        // Lists are cleared before the fetch starts so old entries are not merged
                        // with the new results.
                        tabViewModel.items.clear()
                        tabViewModel.bookings.clear()

                        // Launch the loading job to fetch data
                        tabViewModel.loadingJob = tabViewModel.viewModelScope.launch(
                            Dispatchers.IO,
                            block = FetchHistorySuspend(tabViewModel)
                        )
                    }
                }
            }
        }
    }

    /** The list screen was shown before (the first showing starts with the loading state, later ones with the list). */
    var pendingSync = false

    /** The tab shown now. */
    val selectedTab: Int get() = currentTabIndex

    /** The tabs as the screen shows them. */
    fun buildTabs(): List<HistoryTabModel<HistoryListPageViewModelBase>> = tabs

    /** Page [page] of the pager was shown: its tab is selected (and it and its neighbours preloaded). */
    fun onPageRendered(page: Int) = selectTab(page)
}
