/*
 * Renders the details of a past booking in Jetpack Compose. HistoryDetailsScreen collects the view
 * model's LiveData streams as state and passes them through Scaffold, which gives the loading and
 * error flags to AppToolbar, and then into Body. Body stacks the ride card, the driver block and a
 * panel of cards. Each card takes one part of that state and draws nothing when its part is null
 * or empty, so the screen fills in as the streams emit. InfoRow draws every item line, whether it
 * comes from the rows, the header item or the secondary items, and SummaryCard draws the payment
 * method, the total and an optional footnote.
 */
package app.booking.history

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.model.AddressInfoCellModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.ClickableCell
import app.ui.components.RideItemCard
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.components.FeesInfoRow
import fi.taksitampere.mobile.R
import history.details.HistoryDetailsDriver
import history.details.HistoryDetailsItem
import history.details.ReceiptLineType
import history.details.HistoryDetailsPayment
import history.details.HistoryDetailsPromoCharge
import historydetails.HistoryDetailsViewModel
import historydetails.driverState
import historydetails.paymentState

/**
 * History booking details screen bound to the view model's live data.
 */
@Composable
fun HistoryDetailsScreen(
    viewModel: HistoryDetailsViewModel,
) {
    // Each stream is collected with observeAsState, so every emission recomposes this function and
    // all the composables below it. The initial values here (false, empty models and empty lists)
    // are what the first frame shows before any emission arrives.
    val isLoading by viewModel.idleState.observeAsState(initial = false)
    val error by viewModel.errorState.observeAsState(initial = false)
    val emptyState by viewModel.emptyState.observeAsState(initial = false)
    val toolbarModel by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    val addressModel by viewModel.detailsState.observeAsState(initial = AddressInfoCellModel())
    // driver, headerData, feesInfo and payment are collected with no initial value, so they stay
    // null until their streams emit, and the sections that use them stay hidden until then.
    val driver by viewModel.driverState.observeAsState()
    val rows by viewModel.itemsState.observeAsState(initial = emptyList())
    val headerData by viewModel.headerState.observeAsState()
    val promoCharges by viewModel.secondaryItemsState.observeAsState(initial = emptyList())
    val feesInfo by viewModel.actionState.observeAsState()
    val payment by viewModel.paymentState.observeAsState()
    AppTheme {
        // idleState feeds showContent and errorState feeds showBackButton, which Scaffold passes
        // on to the toolbar as its content and error flags.
        Scaffold(
            showContent = isLoading,
            showBackButton = error,
            showCloseButton = emptyState,
            toolbarModel = toolbarModel,
            addressModel = addressModel,
            driver = driver,
            rows = rows,
            headerData = headerData,
            promoCharges = promoCharges,
            feesInfo = feesInfo,
            payment = payment,
        )
    }
}

/**
 * Root scaffold with toolbar.
 */
@Composable
fun Scaffold(
    showContent: Boolean,
    showBackButton: Boolean,
    showCloseButton: Boolean,
    toolbarModel: ToolbarModel?,
    addressModel: AddressInfoCellModel?,
    driver: HistoryDetailsDriver?,
    rows: List<HistoryDetailsItem>,
    headerData: HistoryDetailsItem?,
    promoCharges: List<HistoryDetailsItem>,
    feesInfo: FeesInfoRow?,
    payment: HistoryDetailsPayment?,
) {
    // The toolbar is in loading mode only while content is neither shown nor failed. For example,
    // showContent=false with showBackButton=false gives isLoading=true, while either flag being
    // true gives false.
    AppToolbar(
        isLoading = !showContent && !showBackButton,
        showContent = showContent,
        showError = showBackButton,
        toolbar = toolbarModel ?: ToolbarModel(),
    ) {
        Body(
            addressModel = addressModel,
            driver = driver,
            rows = rows,
            headerData = headerData,
            promoCharges = promoCharges,
            feesInfo = feesInfo,
            payment = payment,
        )
    }
}

/**
 * Main content column with address card, driver info, rows, fees, and summary.
 */
@Composable
fun Body(
    addressModel: AddressInfoCellModel?,
    driver: HistoryDetailsDriver?,
    rows: List<HistoryDetailsItem>,
    headerData: HistoryDetailsItem?,
    promoCharges: List<HistoryDetailsItem>,
    feesInfo: FeesInfoRow?,
    payment: HistoryDetailsPayment?,
) {
    // with(AppDimens) lets spaceWider and spaceLarge be read without the AppDimens prefix.
    with(AppDimens) {
        // The whole column scrolls vertically, so the cards can be taller than the screen.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(
            modifier = Modifier
                .padding(horizontal = spaceWider)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.Start,
        ) {
            RideItemCard(
                modifier = Modifier.padding(bottom = spaceLarge),
                addressInfo = addressModel,
            )
            // The divider depends on driver being non-null, not on a loading flag. It appears as
            // soon as the driver stream emits any value, even one with no name.
            LoadingIndicator(isLoading = driver != null)
            // The null check on driverName also smart-casts driver to non-null, so the block can
            // read its fields directly. A driver with a vehicle description but no name is not
            // shown.
            if (driver?.driverName != null) {
                Spacer(modifier = Modifier.height(spaceLarge))
                TitledText(
                    title = stringResource(R.string.driver_information_title),
                    subTitle = driver.driverName,
                    caption = driver.vehicleDescription,
                )
            }
            Spacer(modifier = Modifier.height(spaceLarge))
            // Inner panel on the screen background colour. Its four children draw in this order,
            // and each one skips itself when its input is empty or null, so the panel can end up
            // holding only its padding.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.background, AppTheme.shapes.medium)
                    .padding(spaceLarge),
            ) {
                ActionSection(items = rows, actionItem = feesInfo)
                DetailCard(headerData)
                ItemList(items = promoCharges)
                SummaryCard(payment = payment)
            }
            Spacer(modifier = Modifier.height(spaceLarge))
        }
    }
}

/**
 * Row with title, optional description and value, all coloured by the item's type.
 */
@Composable
fun InfoRow(model: HistoryDetailsItem) {
    // with(AppTheme) brings colors, typography and shapes into scope without a prefix.
    with(AppTheme) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 2.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Because when is used as an expression it must be exhaustive, these two branches
            // cover every ReceiptLineType. A new entry will not compile until it gets a colour
            // here.
            val textColor = when (model.type) {
                ReceiptLineType.REGULAR -> colors.primaryText
                ReceiptLineType.SUBCHARGE -> colors.secondaryText
            }
            // Only promo charges carry a description, and every other item gets an empty string.
            // The description Text and both spacers are still laid out, so there are always two
            // spaceWide gaps between the title and the value.
            val description = if (model is HistoryDetailsPromoCharge) model.description else ""
            // weight(1F, fill = false) limits the title to the width left over after the
            // description and value, without stretching it. A long title therefore wraps to two
            // lines and then ellipsizes, while the value keeps its full width.
            Text(
                text = model.title.orEmpty(),
                modifier = Modifier.weight(1F, fill = false),
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = typography.bodyText,
            )
            Spacer(modifier = Modifier.width(AppDimens.spaceWide))
            Text(
                text = description,
                modifier = Modifier,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.light.bodyText,
            )
            Spacer(modifier = Modifier.width(AppDimens.spaceWide))
            // The value has no line limit or overflow setting, so a long value wraps instead of
            // being cut.
            Text(
                text = model.value,
                modifier = Modifier,
                color = textColor,
                style = typography.bodyText,
            )
        }
    }
}

/**
 * Card listing the rows, with an optional action link beneath them.
 */
@Composable
fun ActionSection(items: List<HistoryDetailsItem>, actionItem: FeesInfoRow?) {
    with(AppTheme) {
        // The whole card, including the action text, is skipped when items is empty, so feesInfo
        // never shows on its own.
        if (items.isNotEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colors.cardBackground, shapes.medium)
                    .padding(AppDimens.spaceLarge)
            ) {
                items.forEach { InfoRow(it) }
                if (actionItem != null)
                    // The action text is underlined by merging a TextStyle onto bodyText, and
                    // tapping it calls the row's action lambda.
                    Text(
                        text = actionItem.text,
                        modifier = Modifier.clickable { actionItem.action() },
                        color = colors.primary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = typography.bodyText.merge(TextStyle(textDecoration = TextDecoration.Underline)),
                    )
            }
        }
    }
}

/**
 * Card listing secondary items.
 */
@Composable
fun ItemList(items: List<HistoryDetailsItem>) {
    // An empty list draws nothing, not even the gap above the card.
    if (items.isNotEmpty()) {
        // A Spacer with only vertical padding of 2.dp measures 4.dp tall (2 above plus 2 below),
        // which gives the gap between this card and the one before it.
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground, AppTheme.shapes.medium)
                .padding(AppDimens.spaceLarge)
        ) {
            items.forEach {
                InfoRow(model = it)
            }
        }
    }
}

/**
 * Card showing a single item row.
 */
@Composable
fun DetailCard(model: HistoryDetailsItem?) {
    // A null item draws nothing, not even the spacer, because run is reached only through the
    // null-safe call.
    model?.run {
        Spacer(modifier = Modifier.padding(vertical = 2.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.cardBackground, AppTheme.shapes.medium)
                .padding(AppDimens.spaceLarge),
        ) {
            InfoRow(model = model)
        }
    }
}

/**
 * Payment summary with an optional bank statement footnote.
 */
@Composable
fun SummaryCard(payment: HistoryDetailsPayment?) {
    with(AppTheme) {
        // Nothing is drawn until the payment stream has emitted a non-null value.
        if (payment != null) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 0.dp,
                        top = AppDimens.spaceStandard,
                        end = AppDimens.spaceMedium,
                        bottom = AppDimens.spaceStandard,
                    )
            ) {
                // ClickableCell passes each slot lambda a Modifier as it, and each slot adds its
                // own settings on top of it. The icon's Color.Unspecified tint leaves the
                // painter's own colours as they are.
                ClickableCell(
                    startContent = {
                        Icon(
                            painter = painterResource(payment.paymentMethodIcon),
                            contentDescription = null,
                            modifier = it.size(AppDimens.iconSize),
                            tint = Color.Unspecified,
                        )
                    },
                    centerContent = {
                        Text(
                            text = payment.paymentMethodDisplay.orEmpty(),
                            modifier = it.padding(horizontal = AppDimens.spaceLarge),
                            color = colors.primaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.bodyText,
                        )
                    },
                    endContent = {
                        Text(
                            text = payment.totalPrice,
                            modifier = it,
                            color = colors.primaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = typography.bold.heading4,
                        )
                    },
                )
                // The footnote appears only when the payment carries a bank statement descriptor.
                val descriptor = payment.bankStatementDescriptor
                if (descriptor != null) {
                    // The string resource is formatted with the descriptor as its argument, so the
                    // formatted footnote contains the descriptor's text.
                    val footnote = stringResource(R.string.history_booking_details_footnote, descriptor)
                    // The descriptor inside the footnote is emphasised.
                    val annotatedFootnote = buildAnnotatedString {
                        append(footnote)
                        // The bold span starts at the first occurrence of the descriptor in the
                        // formatted text. For example, footnote "Charged as ABC" with descriptor
                        // "ABC" gives indexOf 11 and a span from 11 up to 14. If the same text
                        // appears earlier in the template, that earlier occurrence is the one made
                        // bold.
                        addStyle(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            footnote.indexOf(descriptor),
                            descriptor.length + footnote.indexOf(descriptor),
                        )
                    }
                    Text(text = annotatedFootnote, color = colors.secondaryText, style = typography.caption1)
                }
            }
        }
    }
}

/**
 * Titled block with an optional heading and caption, shown only when either of them is present.
 */
@Composable
fun TitledText(title: String? = null, subTitle: String? = null, caption: String? = null) {
    // The block is skipped when subTitle and caption are both null, so a title alone is never
    // shown.
    if (subTitle != null || caption != null) {
        with(AppTheme) {
            Column(
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.spaceStandard)
            ) {
                // The title is shown in upper case on one ellipsized line. The subtitle and
                // caption have no line limit.
                title?.let {
                    Text(
                        text = it.uppercase(),
                        style = typography.subHead,
                        color = colors.secondaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                subTitle?.let {
                    Text(
                        text = it,
                        style = typography.bold.heading4,
                        color = colors.primaryText,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
                caption?.let {
                    Text(
                        text = it,
                        style = typography.bodyText,
                        color = colors.primaryText,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Divider in the theme's divider colour, drawn only when [isLoading] is set.
 */
@Composable
fun LoadingIndicator(isLoading: Boolean) {
    if (isLoading) {
        Divider(color = AppTheme.colors.divider)
    }
}
