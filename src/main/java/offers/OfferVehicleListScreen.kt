/*
 * Compose UI for the offer list. Below a toolbar, it shows either an error screen or the list
 * content, driven by five LiveData values from the view model. The content shows a loading
 * indicator or the highlighted current offer, then a scrolling list of offer cards with dividers,
 * then an optional confirm button. Each observed value can be null, and null cases draw nothing.
 */
package offers

import app.ui.components.ActionButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import cards.renderOfferCardWithDefaults
import cards.renderOfferCardWithSemantics
import app.offer2.OfferCellModel
import app.ui.components.ErrorScreen
import components.LoadingState
import app.ui.components.PrimaryButton
import app.ui.components.SimpleCellColors
import components.Toolbar
import fi.taksitampere.mobile.R
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens
import theme.AppSurfaceTheme
import app.ui.theme.AppTextStyles

@Composable
fun OfferVehicleListScreen(
    viewModel: VehicleListViewModel,
) {
    // Each observeAsState starts from the LiveData's current value, which is null until one is
    // set, so every use below handles null.
    val isLoading =
        viewModel.showLoadingState.observeAsState()
    val isError = viewModel.shouldShowError.observeAsState()
    val selectedOffer = viewModel.currentOfferState.observeAsState()
    val offerVehicles = viewModel.offerVehicleList.observeAsState()
    val primaryButtonModel = viewModel.showConfirmButton.observeAsState()
    AppSurfaceTheme {
        Column(
            modifier = Modifier
        ) {
            Spacer(modifier = Modifier.height(AppDimens.SpaceLargeAlt))
            val previewText = stringResource(id = R.string.offers_screen_title)
            // The back arrow calls the same requestDismiss that the dialog's cancel uses.
            val onBackClickCallback = viewModel::requestDismiss
            val button = ActionButton(
                icon = R.drawable.ic_arrow_left, onClick = onBackClickCallback
            )
            Toolbar(toolbarModel = ToolbarModel(
                title = previewText, toolbarNavigationIconModel = button
            ))
            // Until the error flag has a value, nothing is drawn below the toolbar. False shows
            // the list and true shows the error screen.
            when (isError.value) {
                false -> OfferListContent(
                    isLoading = isLoading.value,
                    selectedOffer = selectedOffer.value,
                    offerVehicles = offerVehicles.value,
                    primaryButtonModel = primaryButtonModel.value
                )
                true -> ErrorScreen()
                null -> {}
                else -> {}
            }
        }
    }
}

/**
 * Lays out the top area, the offer list and the button. The loading flag chooses what goes on top:
 * true shows the indicator, false shows the current offer, and null shows neither.
 */
@Composable
fun OfferListContent(
    isLoading: Boolean?,
    selectedOffer: OfferCellModel?,
    offerVehicles: List<OfferCellModel>?,
    primaryButtonModel: PrimaryButtonModel?,
) {
        Column(modifier = Modifier
            .padding(vertical = AppDimens.SpaceMidLarge)) {
                when (isLoading) {
                    true -> {
                        LoadingState(modifier = Modifier
                            .padding(vertical = dimensionResource(id = R.dimen.padding_xsmall))
                            .align(Alignment.CenterHorizontally)
                        )
                    }
                    false -> {
                        OfferItem(selectedOffer)
                    }
                    null -> {}
                    else -> {}
                }

                Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xxsmall)))

                // The weight gives the list whatever height the top area and button leave over,
                // which keeps the button at the bottom. The list scrolls within that space.
                val modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
                Column(
                    modifier = modifier,
                ) {
                    // A null list leaves the area empty. Every offer gets a card followed by a
                    // divider, including the last one.
                    offerVehicles?.forEach { offerModel ->
                        val cardModifier = Modifier.padding(horizontal = AppDimens.SpaceMidLarge)
                        renderOfferCardWithSemantics(
                            modifier = cardModifier,
                            offer = offerModel,
                        )
                        val lineColor = AppTheme.colors.divider
                        Divider(
                            modifier = Modifier.padding(horizontal = AppDimens.SpaceMidLarge),
                            color = lineColor
                        )
                    }
                }
                // The confirm button appears only after the view model has supplied its model.
                primaryButtonModel?.let {
                    PrimaryButton(
                        modifier = Modifier.fillMaxWidth()
                            .padding(horizontal = AppDimens.SpaceMidLarge),
                        primaryButtonModel = primaryButtonModel,
                    )
                }
        }
}



/**
 * Shows the current offer as a card on the primary colour with text in the on-primary colour, or
 * nothing when the offer is null.
 */
@Composable
fun OfferItem(
    currentOffer: OfferCellModel?
){
    currentOffer?.let {
        Column(
            modifier = Modifier.padding(horizontal = AppDimens.SpaceMidLarge)
                .background(
                    color = AppTheme.colors.primary,
                    shape = AppTheme.shapes.small
                )
        ) {
            val modifier = Modifier
                .padding(end = 16.dp)
            // The offer is rebuilt with every field copied except isBookingFeeApplied, which is
            // forced to false. The card is therefore drawn as if no fee applied. The separator
            // colour still reads the original flag through the with receiver, so a fee gives a
            // Stroke separator.
            with(it) {
                renderOfferCardWithDefaults(

                    modifier = modifier,
                    offer = OfferCellModel(
                        id = id,
                        name = name,
                        iconUrl = iconUrl,
                        fallbackIcon = fallbackIcon,
                        seats = seats,
                        fare = fare,
                        discountedFare = discountedFare,
                        costContentDescriptor = costContentDescriptor,
                        eta = eta,
                        fareType = fareType,
                        coupon = coupon,
                        isAccessible = isAccessible,
                        isSelected = isSelected,
                        onOfferItemSelected = onOfferItemSelected,
                        isBookingFeeApplied = false,

                        ),
                    colors = SimpleCellColors(
                        titleColor = AppTheme.colors.onPrimary,
                        subtitleColor = AppTheme.colors.onPrimary,
                    ),
                    defaultSeparatorColor = if (isBookingFeeApplied) AppDimens.Stroke else null,
                )
            }
            // When a fee applies, a one-line message under the card states it and is cut with an
            // ellipsis if too long.
            if (it.isBookingFeeApplied) {
                val modifier1 = Modifier.padding(
                    start = AppDimens.SpaceLargeAlt,
                    end = AppDimens.SpaceLargeAlt,
                    bottom = AppDimens.SpaceTwelve
                )
                Text(
                    text = stringResource(R.string.booking_screen_booking_fee_message),
                    modifier = modifier1,
                    color = AppTheme.colors.onPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTextStyles.bodyTypography.bodyText,
                )
            }
        }
    }
}
