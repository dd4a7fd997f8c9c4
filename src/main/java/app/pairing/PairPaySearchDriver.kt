/*
 * Builds the driver search screen for pairing: SearchDriverScreen observes the view model's item
 * list, query and loading flag as Compose state and hands them to DriverSearchResults inside the
 * app toolbar. DriverSearchResults stacks a SearchInputField over one of three things: an empty
 * state, a no-results text, or one PlateInfoRow card per driver. Typed text stays local to the
 * input field. It reaches the view model's searchStringChanged only when the user presses the
 * keyboard search action or the search button. A tap on a card reports the item and its list
 * position through the onItemSelected callback.
 */
package app.pairing

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.theme.AppDimens
import app.ui.theme.AppSpacing
import app.ui.theme.DisplayTypography
import app.ui.theme.HeadingTypography
import app.ui.theme.LocalColorScheme
import app.ui.theme.LocalShapeScheme
import app.ui.theme.cornerShape
import fi.taksitampere.mobile.R

/**
 * Shown while the result list is null: a single centered description below top spacing.
 */
@Composable
fun PairPaySearchEmptyState(){
    Column (
        Modifier.padding(top = AppDimens.SpaceMediumAlt3),
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        Text(
            stringResource(R.string.pair_pay_search_driver_empty_state_description),
            color = MaterialTheme.colors.onSurface
        )
    }
}

@Composable
fun SearchDriverScreen(viewModel: PairingInfoSelectionViewModel) {
    // observeAsState yields null until each LiveData holds a value, so the nulls are mapped
    // further down: loading becomes false and the query becomes an empty string.
    val searchableItems by viewModel.pairingItems.observeAsState()
    val searchString by viewModel.searchQuery.observeAsState()
    // Of the toolbar's state flags, only the loading flag follows the view model, because
    // showContent and showError are passed as fixed values.
    val status by viewModel.isLoading.observeAsState()

    AppToolbar(

        Modifier
            .padding(top = AppDimens.SpaceLargeAlt),
        isLoading = status?:false,
        showContent = true,
        showError = false,
        toolbar = ToolbarModel(
            title = stringResource(id = R.string.pair_pay_title_search_driver),
            toolbarNavigationIconModel = ActionButton(
                icon = R.drawable.ic_arrow_left,
                onClick = { viewModel.requestDismiss2() }
            )
        ),
        color = LocalColorScheme.current.onSecondary,
    ) {
        // Taps are handed to ItemClickHandler together with the tapped DriverItem and its index in
        // the list.
        DriverSearchResults(
            modifier = Modifier.padding(
                horizontal = AppDimens.SpaceLargeAlt
            ),
            listOfSearchables = searchableItems,
            searchQuery = searchString ?: "",
            onSearchQueryChange = viewModel::searchStringChanged,
            onItemSelected = ItemClickHandler
        )
    }
}

@Composable
fun PlateInfoRow(
    modifier: Modifier = Modifier,
    driverItem: DriverItem
) {
    // Both plate values come through nullable chains, so a missing driverVehicleInfo or plate
    // entry gives null here rather than throwing.
    val plate = driverItem.driverVehicleInfo?.plate?.property
    val regPlate = driverItem.driverVehicleInfo?.registrationPlate?.property
    val themeColor = LocalColorScheme.current.primaryVariant


    // Each card is laid out as a title, a divider, then a two-column row of labels and values,
    // with vertical padding inside the border that the caller draws.
    Column (modifier = modifier.padding(vertical = AppDimens.SpaceLargeAlt)) {
        Text(
            "${driverItem.vehicleTitle}",
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.SpaceLargeAlt),
            color = themeColor,
            style = HeadingTypography.bodyText
        )
        Divider(
            modifier = Modifier.padding(vertical = AppDimens.SpaceTwelve)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppDimens.SpaceLargeAlt),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Both columns take weight 0.5, so the plate and registration plate columns split the
            // row width equally whatever their text length.
            Column (
                modifier = Modifier.weight(0.5f),
                horizontalAlignment = Alignment.Start,
            ){
                Text(
                    stringResource(R.string.elnoVia_screen_plate_title).uppercase(),
                    color = themeColor,
                    style = HeadingTypography.bodyText
                )
                Text(
                    "$plate",
                    color = themeColor,
                    style = DisplayTypography.bodyText
                )
            }
            Column(
                modifier = Modifier.weight(0.5f),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.elnoVia_screen_registration_plate_title).uppercase(),
                    color = themeColor,
                    style = HeadingTypography.bodyText
                )
                Text(
                    "$regPlate",
                    color = themeColor,
                    style = DisplayTypography.bodyText
                )
            }
        }
    }
}

/**
 * remember has no key, so keywordFromParent only seeds the text on first composition; later
 * changes to that parameter do not replace what the field shows.
 */
@Composable
fun SearchInputField(keywordFromParent:String, updateKeyword: (String) -> Unit) {
    var text by remember { mutableStateOf(keywordFromParent) }

    Row(
        modifier = Modifier
            .height(IntrinsicSize.Min)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Typing only updates local state, and the keyword is passed to updateKeyword just on the
        // IME search action or a button press, so no search is triggered per keystroke.
        TextField(
            value = text,
            onValueChange = {newValue-> text = newValue },
            modifier = Modifier.weight(0.8f),
            placeholder = { Text(stringResource(R.string.pair_pay_title_search_driver)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(
                onSearch = { updateKeyword(text)}
            ),
            singleLine = true,
            maxLines = 1,
            colors = TextFieldDefaults.textFieldColors(textColor = LocalColorScheme.current.primaryVariant)
        )
        Spacer(modifier = Modifier.width(AppDimens.SpaceXsAlt2))
        // The row's IntrinsicSize.Min height lets fillMaxHeight match the text field's height, and
        // aspectRatio 1 then makes the button a square of that size.
        IconButton(
            onClick = { updateKeyword(text) },
            modifier = Modifier
                .fillMaxHeight()
                .aspectRatio(1f)
                .clip(AppSpacing.defaultPaddings.cornerShape)
                .background(LocalColorScheme.current.primaryText)
        ) {
            // The icon-only button gets its accessibility label from this contentDescription.
            Icon(Icons.Default.Search, contentDescription = stringResource(R.string.pair_pay_search_driver_button))
        }
    }
}

@Composable
fun DriverSearchResults(
    modifier: Modifier = Modifier,
    listOfSearchables: List<DriverItem>?,
    searchQuery: String,
    onSearchQueryChange: (String) -> Unit,
    onItemSelected: (DriverItem, index:Int) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // Search input field
        SearchInputField(searchQuery,onSearchQueryChange)

        // Search results list
        // A null list shows the empty state, an empty list the error text

        if (listOfSearchables == null){
            PairPaySearchEmptyState()
        } else if (listOfSearchables.isEmpty()) {
            Text(stringResource(R.string.pair_pay_search_driver_error_description),
                color = LocalColorScheme.current.border)
        }else {
            // Spacing before the first card is only added when there are results to show.
            Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt3))

            Column (
                modifier = Modifier.fillMaxWidth()
            ){
                // Every item is composed at once inside a plain Column rather than a lazy list.
                // clip comes before clickable so the press ripple stays inside the rounded shape,
                // and the border is drawn on that same shape.
                listOfSearchables.forEachIndexed { index, item ->
                    PlateInfoRow(
                        modifier = Modifier
                            .clip(LocalShapeScheme.current.cornerShape)
                            .border(
                                width = 1.dp,
                                color = LocalColorScheme.current.surface,
                                shape = LocalShapeScheme.current.cornerShape
                            )
                            .clickable { onItemSelected(item, index) },
                        driverItem = item
                    )
                    // This spacer follows each card, including the last one, so the list always
                    // ends with extra space.
                    Spacer(modifier = Modifier.height(AppDimens.SpaceLargeAlt))
                }
            }


        }
    }
}
