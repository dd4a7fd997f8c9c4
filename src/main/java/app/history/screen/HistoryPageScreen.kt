/*
 * Renders a history screen whose content is chosen from the view model's loading, error, empty and
 * idle LiveData flags. In the idle state it shows a lazy list of rows that passes the view model a
 * near-end flag as the user scrolls. The idle state also reports once that content has loaded,
 * through the caller's callback. Each row forwards taps, with its index, to the item's own
 * handler.
 */
package app.history.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.historylist.HistoryListPageViewModelBase
import app.model.AddressInfoCellModel
import app.ui.components.IconWithLabel
import app.ui.components.RideItem
import app.ui.components.StatusIndicator
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens as Dimens
import app.ui.components.ErrorScreen as ErrorPanel
import app.ui.theme.AppTheme as Theme

@Composable
fun HistoryPage(viewModel: HistoryListPageViewModelBase, onContentLoaded: () -> Unit) {
    val isLoading = viewModel.loadingState.observeAsState(false).value
    val isIdle = viewModel.idleState.observeAsState(false).value
    val isError = viewModel.errorState.observeAsState(false).value
    val isEmpty = viewModel.emptyState.observeAsState(false).value
    val emptyModel = viewModel.uiState.observeAsState().value

    Theme(darkTheme = false) {
        // Branches are checked in order, so loading outranks error, error outranks empty, and
        // empty outranks idle. When every flag is false, nothing is drawn inside the theme.
        when {
            isLoading -> {
                StatusIndicator(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.LoadingIndicatorPadding))
            }
            isError -> {
                ErrorPanel(modifier = Modifier.fillMaxWidth())
            }
            isEmpty -> {
                // An empty state that has no model yet renders nothing.
                if (emptyModel != null) {
                    IconWithLabel(Modifier.fillMaxWidth(), painterResource(emptyModel.drawableId), emptyModel.text)
                }
            }
            isIdle -> {
                // Items are observed only while idle, so the list is not subscribed in the other
                // states.
                val items = viewModel.itemsLiveData.observeAsState(emptyList()).value
                HistoryItemList(
                    modifier = Modifier.padding(
                        start = Dimens.SpaceXsAlt2,
                        top = Dimens.SpaceLargeAlt,
                        end = Dimens.SpaceXsAlt2
                    ),
                    items = items,
                    onLoadMore = viewModel::fetchNextPage
                )
                // The constant key runs this once each time the idle branch enters composition.
                // Leaving idle and coming back calls the callback again.
                LaunchedEffect(key1 = true) {
                    onContentLoaded()
                }
            }
        }
    }
}

@Composable
fun HistoryItemList(modifier: Modifier = Modifier, items: List<AddressInfoCellModel>, onLoadMore: (Boolean) -> Unit) {
    val pagerState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = pagerState,
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceXsAlt2)
    ) {
        itemsIndexed(items) { index, item ->
            HistoryItemRow(index, item)
        }
    }
    // The key is the remembered list state, so this collector lives as long as the list stays
    // composed. snapshotFlow emits only when the boolean changes. onLoadMore therefore gets true
    // when the threshold is crossed and false when the user scrolls back, not one call per frame.
    LaunchedEffect(key1 = pagerState) {
        // Emits whether the list is scrolled close to its last item
        snapshotFlow {
            val layoutInfo = pagerState.layoutInfo
            val visibleItems = layoutInfo.visibleItemsInfo
            if (visibleItems.isNotEmpty()) {
                // This is the count of visible rows, not an index. Example: with 20 items and 5
                // visible, the threshold is 20 - 5 - 1 = 14, so the flag turns true once the first
                // visible index reaches 14.
                val lastVisibleItem = visibleItems.size
                pagerState.firstVisibleItemIndex >= layoutInfo.totalItemsCount - lastVisibleItem - 1
            } else false
        }.collect { isAtEnd ->
            onLoadMore(isAtEnd)
        }
    }
}

@Composable
fun HistoryItemRow(i: Int, item: AddressInfoCellModel) {
    // Clickable comes before padding, so the padded area is part of the tap target, and the border
    // and background also cover the whole padded box.
    val modifier = Modifier
        .border(1.dp, AppTheme.colors.border, AppTheme.shapes.medium)
        .background(AppTheme.colors.cardBackground)
        .clickable {
            // A null handler makes the tap do nothing. The row's list position is passed, not an
            // item identifier.
            item.onItemSelected?.invoke(i)
        }
        .padding(
            start = Dimens.SpaceMidLarge3,
            top = Dimens.SpaceMidLarge2,
            end = Dimens.SpaceMidLarge4,
            bottom = Dimens.SpaceMidLarge5
        )
    RideItem(modifier, item)
}
