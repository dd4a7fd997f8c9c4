/*
 * Renders a list of saved favourites, with rows built from a view model's LiveData streams.
 * FavouriteListScreen turns those streams into Compose state and hands plain values and callbacks
 * to FavouriteListContent. FavouriteListContent wraps a lazy list in the app toolbar. Each entry
 * is drawn either as a swipeable favourite row or as an add-favourite action row, chosen by the
 * model's type. Clicks and deletes flow back as list indices, so each index refers to a position
 * in the same items list the view model exposes.
 */
package app.favourites.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouritesListViewModel
import fi.taksitampere.mobile.R
import app.ui.components.AppToolbar
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme
import app.model.ToolbarModel
import app.model.NavigationIconModel

@Composable
fun FavouriteListScreen(viewModel: FavouritesListViewModel) {
    // Each observeAsState starts from its given default until the LiveData emits, so the first
    // frame shows no loading, no error and an empty list.
    val loading by viewModel.loadingState.observeAsState(false)
    // The idle stream is what drives the toolbar's isEmpty flag below.
    val idle by viewModel.idleState.observeAsState(false)
    val error by viewModel.errorState.observeAsState(false)
    val items by viewModel.items.observeAsState(emptyList())

    AppTheme {
        FavouriteListContent(
            isLoading = loading,
            isEmpty = idle,
            hasError = error,
            onBackClick = { viewModel.onBackClick() },
            onDeleteClick = { index -> viewModel.onDeleteClick(index) },
            items = items,
        )
    }
}

@Composable
fun FavouriteListContent(
    isLoading: Boolean,
    isEmpty: Boolean,
    hasError: Boolean,
    onBackClick: () -> Unit,
    onDeleteClick: (index: Int) -> Unit,
    items: List<FavouriteItem>,
) {
    AppToolbar(
        isLoading = isLoading,
        isEmpty = isEmpty,
        hasError = hasError,
        model = ToolbarModel(
            title = stringResource(R.string.favourites_settings_page_title),
            navigationIconModel = NavigationIconModel(icon = R.drawable.ic_arrow_left, onClick = onBackClick),
        ),
        backgroundColor = LocalColorScheme.current.surface,
    ) {
        // The toolbar receives the loading, empty and error flags, and this lambda is the body it
        // draws the list in.
        LazyColumn(modifier = Modifier.padding(horizontal = AppDimens.SpaceWide)) {
            // An empty items list creates no rows. For a list of 3, only index 2 gets isLastItem =
            // true, so only that row skips its divider.
            items(items.size) { index ->
                val isLastItem = index == items.size - 1
                // Used as a statement with no else branch, so an item of any other FavouriteItem
                // subtype renders nothing at its slot.
                when (val item = items[index]) {
                    is FavouriteListItemModel -> FavouriteListItem(item, index, isLastItem, onDeleteClick)
                    is FavouriteListActionModel -> AddFavouriteRow(item, isLastItem)
                }
            }
        }
    }
}

@Composable
fun FavouriteListItem(
    item: FavouriteListItemModel,
    index: Int,
    isLastItem: Boolean,
    onDeleteClick: (index: Int) -> Unit,
) {
    val actionWidth = SwipeActionWidth
    // Swiping is only enabled for items that allow it.
    val isSwipeEnabled = item.isDeletable == true
    SwipeableRow(
        Modifier
            .fillMaxWidth()
            .background(LocalColorScheme.current.background),
        actionWidth,
        isSwipeEnabled,
        {
            // The index passed back is the item's position in the full list, which counts action
            // rows too, so the view model must resolve it against that same list.
            IconButton(onClick = { onDeleteClick(index) }) {
                // A null content description leaves the delete icon unlabelled for accessibility
                // services.
                Icon(Icons.Filled.Delete, contentDescription = null)
            }
        },
    ) {
        FavouriteItemRow(item, index, isLastItem)
    }
}

@Composable
fun FavouriteItemRow(
    item: FavouriteListItemModel,
    index: Int,
    isLastItem: Boolean,
) = Column(
    modifier =
        Modifier
            .background(LocalColorScheme.current.surface)
            .fillMaxWidth()
            .clickable { item.onClick(index) },
) {
    Spacer(Modifier.height(AppDimens.SpaceMedium))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = rememberDrawablePainter(item.icon),
            contentDescription = item.label,
            modifier = Modifier.size(size = AppDimens.IconSmall),
            tint = LocalColorScheme.current.iconTint,
        )

        Spacer(modifier = Modifier.width(AppDimens.SpaceMedium))

        Column {
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weights 0.9 and 0.1 split the width left of the inner Row between the texts and
                // the chevron. For example, 200 dp is divided into 180 dp and 20 dp, and the
                // chevron is drawn at its fixed tiny icon size within its share.
                Column(modifier = Modifier.weight(0.9f)) {
                    Text(
                        text = item.label.orEmpty(),
                        color = LocalColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.bold.medium,
                    )
                    Spacer(Modifier.height(AppDimens.SpaceSmall))
                    Text(
                        text = item.text.orEmpty(),
                        color = LocalColorScheme.current.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.regular.medium,
                    )
                }

                Icon(
                    painter = painterResource(id = R.drawable.ic_chevron),
                    contentDescription = null,
                    modifier = Modifier.size(size = AppDimens.IconTiny).weight(0.1f),
                    tint = LocalColorScheme.current.iconSecondary,
                )
            }
            Spacer(Modifier.height(AppDimens.SpaceMedium))

            // The divider sits inside the text column, so it starts after the icon and spacer
            // rather than at the row's left edge.
            if (!isLastItem) {
                Divider()
            }
        }
    }
}

@Composable
fun AddFavouriteRow(
    item: FavouriteListActionModel,
    isLastItem: Boolean,
) = Column(
    modifier =
        Modifier
            .background(LocalColorScheme.current.surface)
            .fillMaxWidth()
            .clickable { item.onClick?.invoke() },
) {
    Spacer(Modifier.height(AppDimens.SpaceMedium))
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_plus_circle),
            contentDescription = item.text,
            modifier = Modifier.size(size = AppDimens.IconSmall),
            tint = LocalColorScheme.current.iconTint,
        )

        Spacer(modifier = Modifier.width(AppDimens.SpaceMedium))

        Text(
            text = item.text.orEmpty(),
            color = LocalColorScheme.current.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTypography.bold.medium,
        )
    }
    Spacer(Modifier.height(AppDimens.SpaceMedium))

    // Unlike FavouriteItemRow, this divider belongs to the outer Column, so it spans the full row
    // width.
    if (!isLastItem) {
        Divider()
    }
}
