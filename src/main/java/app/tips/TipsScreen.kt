/*
 * Shows a screen for picking a default tip amount, driven by a view model's LiveData streams.
 * TipsScreen collects the loading, idle, error, toolbar, tip option and save button streams as
 * Compose state and hands them to TipsContent inside AppTheme. TipsContent places a header, a
 * three-column grid of tip buttons and a save button inside AppToolbar, which receives the three
 * status flags. The screen keeps no selection state of its own: each item's isSelected decides its
 * look, and taps go to the item's own onClick.
 */
package app.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.CellText
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.LocalColorScheme
import bookingdetails.TipOptionsItemModel
import cells.CellModel as TitleCellModel
import fi.taksitampere.mobile.R
import settip.SetDefaultTipMenuViewModel

@Composable
fun TipsScreen(viewModel: SetDefaultTipMenuViewModel) {
    // Each observeAsState default is used only until its LiveData first emits, so the first frame
    // shows no loading, no content and no error.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isEnabled by viewModel.idleState.observeAsState(false)
    val isVisible by viewModel.errorState.observeAsState(false)
    val toolbarModel by viewModel.tipTypesLiveData.observeAsState(ToolbarModel())
    val tipItems by viewModel.tipOptionsLiveData.observeAsState(arrayListOf())
    // Until saveButtonState emits, a placeholder button with an empty label and a no-op click is
    // shown.
    val saveButtonState by viewModel.saveButtonState.observeAsState(PrimaryButtonModel("", onClick = {}))

    AppTheme {
        // The names shift here: idleState arrives as isEnabled and errorState as isVisible.
        TipsContent(
            isLoading = isLoading,
            isEnabled = isEnabled,
            isVisible = isVisible,
            toolbarModel = toolbarModel,
            tipItems = tipItems,
            saveButtonState = saveButtonState
        )
    }
}

@Composable
fun TipsItem(
    modifier: Modifier = Modifier,
    tipItem: TipOptionsItemModel
) {
    Box(
        modifier = modifier
            .width(AppDimens.WidthXLarge)
            .height(AppDimens.HeightMediumAlt)
    ) {
        // A selected item is filled and bordered in primary, while an unselected one has a surface
        // fill and an outline border.
        val color = if (tipItem.isSelected) LocalColorScheme.current.primary else LocalColorScheme.current.surface
        val borderColor = if (tipItem.isSelected) LocalColorScheme.current.primary else LocalColorScheme.current.outline
        // A null onClick turns a tap into a no-op even when the button is enabled.
        Button(
            onClick = { tipItem.onClick?.invoke() },
            modifier = Modifier.fillMaxSize(),
            enabled = tipItem.isEnabled,
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            shape = RoundedCornerShape(AppDimens.RadiusSmall),
            border = BorderStroke(1.dp, borderColor),
            colors = ButtonDefaults.buttonColors(backgroundColor = color)
        ) {
            // The label switches to onPrimary when selected so it stays readable on the primary
            // fill.
            Text(text = tipItem.amountLabel, color = if (tipItem.isSelected) LocalColorScheme.current.onPrimary else LocalColorScheme.current.primaryText)
        }
        // The check mark is drawn after the Button in the same Box, so it sits on top at the
        // top-end corner. Its null content description leaves it out of accessibility.
        if (tipItem.isSelected) {
            Icon(
                painter = painterResource(id = R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier
                    .padding(top = AppDimens.SpaceXSmall, end = AppDimens.SpaceXSmall)
                    .align(Alignment.TopEnd),
                tint = LocalColorScheme.current.success
            )
        }
    }

}

@Composable
fun TipsHeader(headerState: TitleCellModel) {
    Column {
        CellText(headerState, LocalColorScheme.current.secondaryText, 0.dp)
        Divider(color = LocalColorScheme.current.outline)
    }
}

@Composable
fun TipsCarousel(
    modifier: Modifier = Modifier,
    tipItems: List<TipOptionsItemModel>
) {
    // Three fixed columns: six options fill two rows, and a seventh starts a third row holding one
    // item.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = AppDimens.SpaceTiny, vertical = AppDimens.SpaceSmall)
    ) {
        items(tipItems) {
            TipsItem(tipItem = it)
        }

    }
}


@Composable
fun TipsContent(
    isLoading: Boolean,
    isEnabled: Boolean,
    isVisible: Boolean,
    toolbarModel: ToolbarModel,
    tipItems: List<TipOptionsItemModel>,
    saveButtonState: PrimaryButtonModel
) {

    // The isEnabled flag drives showContent and isVisible drives showError; AppToolbar decides
    // what each flag shows.
    AppToolbar(
        isLoading = isLoading,
        showContent = isEnabled,
        showError = isVisible,
        toolbar = toolbarModel
    ) {
        Column(modifier = Modifier.padding(horizontal = AppDimens.SpaceLarge)) {
            Column {
                TipsHeader(TitleCellModel(stringResource(id = R.string.tips_screen_subtitle), null))

                // weight(1f) sizes the grid from the height the Column has left after measuring
                // the header and the save button.
                TipsCarousel(modifier = Modifier.weight(1f), tipItems = tipItems)

                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = AppDimens.SpaceMedium),
                    saveButtonState
                )
            }
        }
    }

}
