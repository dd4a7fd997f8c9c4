/*
 * Creates the pager state, a local copy of the selected page and a coroutine scope, then hands
 * them with the tab items to HistoryListContent.
 */
package app.history.screen

import androidx.compose.runtime.State
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.historylist.HistoryListPageViewModelBase
import app.model.ToolbarModel
import history.HistoryTabModel

/**
 * History screen content: the tab row and the pages built from [items].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HistoryScreenContent(
	loading: Boolean,
	refreshing: Boolean,
	empty: Boolean,
	state: ToolbarModel,
	items: List<HistoryTabModel<HistoryListPageViewModelBase>>,
	pageIndex: State<Int>,
	onPageSelected: (Int) -> Unit,
	onClickBack: () -> Unit
) {
	// The pager has three pages whatever the size of items.
	val pagerState = rememberPagerState(pageCount = ConstantThreeProvider)
	// With no keys, remember builds the copy once from pageIndex's value at that moment; later
	// changes to pageIndex do not replace it.
	val selectedPage = remember(calculation = PageIndexLabelProvider(pageIndex))
	// The scope is tied to this composition, so tab scroll animations are cancelled when it
	// leaves.
	val scope = rememberCoroutineScope()

	HistoryListContent(
		pageIndex = selectedPage,
		pagerState = pagerState,
		onPageSelected = onPageSelected,
		items = items,
		scope = scope,
		onLoadMore = onClickBack,
	)
}
