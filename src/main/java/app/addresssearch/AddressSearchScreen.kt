/*
 * Renders the address search screen from a view model's LiveData streams. SearchAddressScreen
 * turns each stream into Compose state and passes the current values, wrapped in AppTheme, to
 * AddressSearchContent. AddressSearchContent always draws the toolbar and the input field, then at
 * most one body chosen by the status flags. Only in the idle state is that body AddressResultList,
 * which is a scrollable list of addresses followed by an icon driven by the view model's
 * selectedLocation.
 */
package app.addresssearch

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.model.SearchItemCellModel
import app.model.ToolbarModel
import icons.IconKind
import app.ui.components.ErrorScreen
import app.ui.components.IconWithLabel
import app.ui.components.InputField
import app.ui.components.StatusIndicator
import app.ui.components.ToolbarContent
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens.spacingExtraLarge
import app.ui.theme.AppDimens.spacingLarge
import app.ui.theme.AppDimens.spacingMedium
import address.AddressItem
import app.addresses.renderList
import app.addresses.renderIcon
import fi.taksitampere.mobile.R

@Composable
fun SearchAddressScreen(
    viewModel: SearchAddressViewModel,
    modifier: Modifier = Modifier,
) {
    // Each status flag starts false until its LiveData emits, so on first composition all four are
    // false and the body falls through to the empty else branch.
    val isLoading by viewModel.loadingState.observeAsState(initial = false)
    val hasError by viewModel.errorState.observeAsState(initial = false)
    val isEmpty by viewModel.emptyState.observeAsState(initial = false)
    val isIdle by viewModel.idleState.observeAsState(initial = false)
    // The toolbar and the input field render with default models until the view model publishes
    // its own.
    val toolbarModel by viewModel.headerState.observeAsState(initial = ToolbarModel())
    val searchFieldModel by viewModel.screenState
        .observeAsState(initial = SearchItemCellModel())
    val addressItems by viewModel.suggestionItems.observeAsState(initial = listOf())
    // No initial value is given here, so this is null until selectedLocation emits. Null is then
    // passed on as renderSettings and reaches renderIcon as itemState.
    val selectedAddress by viewModel.selectedLocation.observeAsState()

    AppTheme {
        AddressSearchContent(
            isLoading = isLoading,
            hasError = hasError,
            isEmpty = isEmpty,
            isIdle = isIdle,
            toolbarModel = toolbarModel,
            searchFieldModel = searchFieldModel,
            addresses = addressItems,
            renderSettings = selectedAddress,
            modifier = modifier,
        )
    }
}

/**
 * Used only in the idle state, it lists the addresses and places the icon for itemState below
 * them.
 */
@Composable
private fun AddressResultList(
    addresses: List<AddressItem>,
    itemState: IconKind?,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // Address list
        renderList(
            items = addresses,
            modifier = Modifier.verticalScroll(rememberScrollState())
        )
        // The weighted spacer takes whatever height this column has left after the list and icon
        // are measured, which pushes the icon to the bottom of that space.
        Spacer(modifier = Modifier.weight(1f))
        // The icon is centered horizontally with large vertical padding, and itemState may be null
        // when no location has been observed yet.
        renderIcon(
            Modifier
                .align(Alignment.CenterHorizontally)
                .padding(vertical = spacingLarge),
            itemState
        )
    }
}

@Composable
private fun AddressSearchContent(
    isLoading: Boolean,
    hasError: Boolean,
    isEmpty: Boolean,
    isIdle: Boolean,
    toolbarModel: ToolbarModel,
    searchFieldModel: SearchItemCellModel,
    addresses: List<AddressItem>,
    renderSettings: IconKind?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxSize(),
    ) {
        // Toolbar taps are ignored because the click handler is empty.
        ToolbarContent(model = toolbarModel, onToolbarContentClick = {})
        InputField(
            model = searchFieldModel,
            modifier = Modifier.padding(horizontal = spacingLarge, vertical = spacingMedium)
        )
        // Branches are checked in order, so loading beats error, error beats empty and empty beats
        // idle. For example, isLoading = true with hasError = true shows only the spinner, and
        // with every flag false nothing is drawn below the input field.
        when {
            isLoading -> StatusIndicator(
                modifier = Modifier
                    .padding(vertical = spacingExtraLarge)
                    .align(Alignment.CenterHorizontally)
            )
            hasError -> ErrorScreen(modifier = Modifier.fillMaxWidth())
            isEmpty -> IconWithLabel(
                modifier = Modifier.fillMaxWidth(),
                icon = painterResource(id = R.drawable.ic_destination_empty),
                labelText = stringResource(id = R.string.addresses_screen_addressNotFound),
            )
            // The address list appears only when none of the higher-priority flags is set.
            isIdle -> AddressResultList(addresses, renderSettings)
            else -> { /* show nothing */ }
        }
    }
}
