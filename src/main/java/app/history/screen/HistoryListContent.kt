/*
 * Lays out the history screen as a tab row above a horizontal pager with one page per tab. Two
 * effects keep the pager and the selected index in step, and tapping a tab animates the pager to
 * that page through the passed scope.
 */
package app.history.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.historylist.HistoryListPageViewModelBase
import history.HistoryTabModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HistoryListContent(
	pageIndex: MutableState<Int>,
	pagerState: PagerState,
	onPageSelected: (Int) -> Unit,
	items: List<HistoryTabModel<HistoryListPageViewModelBase>>,
	scope: CoroutineScope,
	onLoadMore: () -> Unit
) {
	Column(modifier = Modifier.fillMaxSize()) {
		// The constant true key runs PageSelectionEffect once when this enters composition, not
		// again on recomposition.
		LaunchedEffect(true) { PageSelectionEffect(pageIndex, pagerState) }
		// Keyed on pagerState, so IndexSyncEffect restarts only when a different pager state is
		// passed in.
		LaunchedEffect(pagerState) { IndexSyncEffect(pagerState, onPageSelected) }
		// One tab label per page
		val labels = items.map { it.title }
		// A tab click only animates the pager to the tapped index; launching in scope is needed
		// because animateScrollToPage suspends.
		HistoryListColumn(
			pagerState = pagerState,
			labels = labels,
			onPageSelected = { index ->
				scope.launch { pagerState.animateScrollToPage(index) }
			},
		)
		// Each page receives the whole items list together with its own page index.
		HorizontalPager(state = pagerState) { page ->
			HistoryListPage(items = items, page = page, onLoadMore = onLoadMore)
		}
	}
}
