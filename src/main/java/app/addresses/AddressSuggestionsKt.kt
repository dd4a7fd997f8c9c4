/*
 * Renders a vertical Compose list of address headers and clickable address suggestions.
 * renderLiveList observes a LiveData of items and hands each emitted list to renderList.
 * renderList sends every item to renderHeader or renderAddress and decides, from the item that
 * follows, whether a suggestion gets a divider. renderAddress picks the title colour from the
 * item's type and builds a ClickableCell with optional start and end icons. renderIcon is a
 * separate helper that draws a drawable for an icon kind.
 */
package app.addresses

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.LiveData
import address.AddressItem
import address.AddressItemHeaderModel
import address.AddressItemSuggestionModel
import app.ui.components.CellImage
import app.ui.components.CellItem
import app.ui.components.CellText
import app.ui.components.ClickableCell
import app.ui.components.SimpleCellColors
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import cells.CellModel
import fi.taksitampere.mobile.R
import icons.IconKind

@Composable
internal fun renderIcon(modifier: Modifier = Modifier, iconKind: IconKind?) {
    // Drawable resource id for the icon kind
    val iconRes = when (iconKind) {
        // Only GpsFixed has a drawable here; every other kind, and a null kind, falls through to
        // null.
        IconKind.GpsFixed -> 2131165530
        else -> null
    }
    // Without a resource nothing is emitted, so the caller's slot stays empty.
    if (iconRes != null) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = modifier
        )
    }
}

@Composable
internal fun renderHeader(item: AddressItemHeaderModel) {
    Column {
        // A null title becomes an empty string, while the subtitle is passed on unchanged.
        CellText(
            model = CellModel(title = item.cell.title.orEmpty(), subtitle = item.cell.subtitle),
            color = AppTheme.colorScheme.headerText
        )
        Divider(
            modifier = Modifier.padding(horizontal = AppDimens.headerDividerPadding),
            color = AppTheme.colorScheme.divider
        )
    }
}

@Composable
internal fun renderAddress(item: AddressItemSuggestionModel, showDivider: Boolean = false) {
    Column {
        // The colour depends on the ordinal position of the type. The first two constants use the
        // primary text colour, the third uses the theme's primary colour, and any other ordinal
        // throws.
        val titleColor = when (item.type.ordinal) {
            0, 1 -> AppTheme.colorScheme.primaryText
            2 -> MaterialTheme.colors.primary
            else -> throw NoWhenBranchMatchedException()
        }
        val colors = SimpleCellColors(
            titleColor,
            AppTheme.colorScheme.secondaryText,
            MaterialTheme.colors.primary,
            AppTheme.colorScheme.iconTint
        )
        val cell = item.cell

        // When the cell has no start or end icon, that slot gets null instead of a content lambda.
        // The click handler comes straight from the cell model.
        ClickableCell(
            modifier = Modifier.padding(
                start = dimensionResource(id = R.dimen.padding_medium),
                end = dimensionResource(id = R.dimen.padding_xsmall)
            ),
            startContent = if (cell.startIcon != null) {
                { CellImage(it, item.cell.startIcon, colors.startIconTint) }
            } else null,
            centerContent = {
                CellItem(
                    Modifier.padding(horizontal = dimensionResource(id = R.dimen.padding_default)).then(it),
                    item.cell,
                    colors
                )
            },
            endContent = if (cell.endIcon != null) {
                { CellImage(it, item.cell.endIcon, colors.endIconTint) }
            } else null,
            onClick = cell.onClick,
        )

        if (showDivider) {
            Divider(
                modifier = Modifier.padding(
                    start = AppDimens.addressDividerStartPadding,
                    end = dimensionResource(id = R.dimen.padding_medium)
                ),
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun renderList(modifier: Modifier = Modifier, items: List<AddressItem>) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        // Hide the keyboard as soon as the list is dragged
        modifier = modifier.pointerInput(Unit) {
            detectDragGestures { _, _ ->
                keyboardController?.hide()
            }
        }
    ) {
        // For [header, A, B, header, C], A gets a divider and B does not because a header follows
        // it. C gets one because getOrNull past the end returns null, which is not a header.
        items.forEachIndexed { index, item ->
            val nextItemIsAHeader = items.getOrNull(index + 1) is AddressItemHeaderModel

            // Items of any other AddressItem subtype are skipped.
            when (item) {
                is AddressItemHeaderModel -> renderHeader(item)
                is AddressItemSuggestionModel -> renderAddress(
                    item,
                    showDivider = !nextItemIsAHeader
                )
                else -> {}
            }
        }
    }
}

@Composable
internal fun renderLiveList(
    addressesLiveData: LiveData<List<AddressItem>>,
    modifier: Modifier = Modifier
) {
    // The state is null until the LiveData has a value, and nothing is drawn then. An emitted
    // empty list still draws an empty Column.
    addressesLiveData.observeAsState().value?.let {
        renderList(modifier, it)
    }
}
