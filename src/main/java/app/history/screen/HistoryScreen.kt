package app.history.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import app.historylist.HistoryListPageViewModelBase
import app.model.ToolbarModel
import app.rides.RidesViewModel
import app.ui.components.AppToolbar
import app.ui.theme.AppTheme
import history.HistoryTabModel

/**
 * The history list screen (HistoryListFragment): the toolbar with the back button, and under it the tabs
 * (upcoming, active, past rides) over a pager of their pages; shows a loader until the first tabs are read.
 */
@Composable
fun HistoryScreen(ridesViewModel: RidesViewModel) {
    val toolbar = ridesViewModel.ridesState.observeAsState(ToolbarModel()).value
    val loading = ridesViewModel.loadingState.observeAsState(false).value
    val error = ridesViewModel.errorState.observeAsState(false).value
    val tabs = ridesViewModel.tabsLiveData.observeAsState(emptyList()).value
    val pageIndex = remember { mutableStateOf(ridesViewModel.selectedTab) }
    AppTheme(darkTheme = false) {
        AppToolbar(isLoading = loading, showContent = !loading && !error, showError = error, toolbar = toolbar) {
            HistoryScreenContent(
                loading = loading,
                refreshing = false,
                empty = tabs.isEmpty(),
                state = toolbar,
                items = tabs,
                pageIndex = pageIndex,
                onPageSelected = PageRenderedReference(ridesViewModel),
                onClickBack = PageContentLoadedReference(ridesViewModel),
            )
        }
    }
}

/** Shows the pager on the tab [pageIndex] holds when the screen opens. */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun PageSelectionEffect(pageIndex: MutableState<Int>, pagerState: PagerState) {
    if (pagerState.currentPage != pageIndex.value) pagerState.scrollToPage(pageIndex.value)
}

/** Reports each page the pager settles on to [onPageSelected]. */
@OptIn(ExperimentalFoundationApi::class)
internal suspend fun IndexSyncEffect(pagerState: PagerState, onPageSelected: (Int) -> Unit) {
    snapshotFlow { pagerState.currentPage }.collect { onPageSelected(it) }
}

/** The tab row: one tab per label, the pager's page selected; a tap asks for that page. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HistoryListColumn(pagerState: PagerState, labels: List<String>, onPageSelected: (Int) -> Unit) {
    TabRow(selectedTabIndex = pagerState.currentPage.coerceIn(0, (labels.size - 1).coerceAtLeast(0))) {
        labels.forEachIndexed { index, label ->
            Tab(selected = pagerState.currentPage == index, onClick = PageClickInvoker(onPageSelected, index), text = { Text(label) })
        }
    }
}

/** Page [page] of the pager: its tab's rides; [onLoadMore] runs once they are shown. */
@Composable
internal fun HistoryListPage(items: List<HistoryTabModel<HistoryListPageViewModelBase>>, page: Int, onLoadMore: () -> Unit) {
    items.getOrNull(page)?.let { tab -> HistoryPage(viewModel = tab.viewModel, onContentLoaded = onLoadMore) }
}
