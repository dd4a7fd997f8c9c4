/*
 * Builds the driver details screen in Jetpack Compose. ScreenContent collects the view model's
 * flows as Compose state and passes the values to DetailScreen, so each new emission recomposes
 * the screen. DetailScreen has three parts: a header row with the driver photo and vehicle image
 * beside the title, subtitle, divider and ItemCard; a row with a payment-method button and an
 * optional tip button; and the option list. Tapping the payment button toggles a remembered
 * expanded flag that shows AnimatedVisibilityContent, and a picked method goes back to the view
 * model through onSelect.
 */
package app.elnovia.driverdetails

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.payment.methods.PaymentMethod2
import app.payment.methods.displayName
import app.payment.methods.iconResId
import app.model.OptionCellModel
import app.ui.components.CircleBox
import app.ui.components.ItemView
import app.ui.components.ModelList
import app.ui.components.ActionButton
import app.ui.models.ActionButtonItem
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTypography
import app.ui.theme.LocalColorScheme
import coil.compose.AsyncImage

/**
 * The indicator is a Divider in the error color of LocalColorScheme; when show is false nothing is
 * composed, so it takes no space in the layout.
 */
@Composable
fun showLoadingIndicator(show: Boolean, modifier: Modifier = Modifier) {
    if (show) {
        val colors = LocalColorScheme.current
        Divider(
            modifier = modifier,
            color = colors.error
        )
    }
}

/**
 * Lists the driver's details as single-line texts that end in an ellipsis, separated by
 * SpaceDefault gaps. A null driver draws nothing, and each null field is skipped, so the gaps
 * close up instead of leaving blank rows.
 */
@Composable
fun ItemCard(driver: DriverDetailsInfoModel?, modifier: Modifier = Modifier) {
    driver?.let {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceDefault)
            ) {
                // The name and vehicleInfo use subHeadBold and the three lines between them use
                // subHead, so the card has a bold first and last line around plain ones.
                it.driverName?.let { name ->
                    Text(
                        text = name,
                        color = LocalColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.subHeadBold
                    )
                }
                it.driverRating?.let { rating ->
                    // Only a positive rating is shown
                    if (rating > 0) {
                        Text(
                            text = rating.toString(),
                            color = LocalColorScheme.current.primaryText,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.subHead
                        )
                    }
                }
                it.vehicleId?.let { vehicleId ->
                    Text(
                        text = vehicleId,
                        color = LocalColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.subHead
                    )
                }
                it.driverId?.let { driverId ->
                    Text(
                        text = driverId,
                        color = LocalColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.subHead
                    )
                }
                it.vehicleInfo?.let { vehicleInfo ->
                    Text(
                        text = vehicleInfo,
                        color = LocalColorScheme.current.primaryText,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = AppTypography.subHeadBold
                    )
                }
            }
        }
    }
}

/**
 * Connects the view model to DetailScreen: each collectAsState keeps collecting while this
 * composable is in the composition, and every new value triggers a recomposition.
 */
@Composable
fun ScreenContent(
    viewModel: DriverDetailsViewModel,
    onComponentUpdated: () -> Unit,
) {
    // Collect the screen state
    val title by viewModel.title.collectAsState()
    val subtitle by viewModel.subtitle.collectAsState()
    val driverDetails by viewModel.driverDetails.collectAsState()
    val tip by viewModel.tip.collectAsState()
    // listItems is collected with an empty list as its initial value, so the option list composes
    // empty until the first emission; the other flows are collected without one.
    val listItems by viewModel.listItems.collectAsState(initial = emptyList())
    val selectedPaymentMethod by viewModel.selectedPaymentMethod.collectAsState()

    // onSelect drops a null selection and passes a non-null method to the function that
    // SubmitInfoAction builds from the view model; onClose forwards to onComponentUpdated, which
    // DetailScreen invokes at the end of its body.
    AppTheme {
        // Render the main UI
        DetailScreen(
            title = title,
            subtitle = subtitle,
            driverInfo = driverDetails,
            tip = tip,
            list = listItems,
            paymentMethod = selectedPaymentMethod,
            onSelect = { it?.let(SubmitInfoAction(viewModel)) },
            onClose = { onComponentUpdated() }
        )
    }
}

/**
 * Shows up to two lines of subtitle in subHead style, cut with an ellipsis; a null text composes
 * nothing, so no empty line is reserved.
 */
@Composable
fun SubtitleText(text: String?, modifier: Modifier = Modifier) {
    text?.let {
        val colors = LocalColorScheme.current
        Text(
            text = it,
            modifier = modifier.fillMaxWidth(),
            color = colors.primaryText,         // from LocalColorScheme
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.subHead
        )
    }
}

/**
 * Has the same layout as SubtitleText but uses heading2 style; a null title composes nothing.
 */
@Composable
fun TitleText(text: String?, modifier: Modifier = Modifier) {
    text?.let {
        val colors = LocalColorScheme.current
        Text(
            text = it,
            modifier = modifier.fillMaxWidth(),
            color = colors.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTypography.heading2
        )
    }
}

/**
 * Stacks three layers in one Box, each HeightMedium in size, with later children drawn over
 * earlier ones: the CircleBox holding the number, a Canvas circle inset by SpaceXs, and an
 * indeterminate CircularProgressIndicator inset by ProgressPadding.
 */
@Composable
fun NumberBadge(number: Int?) {
    Box(
        contentAlignment = Alignment.Center
    ) {
        CircleBox(size = AppDimens.HeightMedium) {
            // A null number leaves the circle without text.
            number?.let { Text(text = it.toString()) }
        }
        val fillColor = LocalColorScheme.current.progressTrack
        // trackColor is the theme primary at 30% opacity, so the outline ring stays lighter than
        // the spinner drawn in onPrimary.
        val trackColor = MaterialTheme.colors.primary.copy(alpha = 0.3f)
        Canvas(
            modifier = Modifier
                .size(AppDimens.HeightMedium)
                .padding(AppDimens.SpaceXs)
        ) {
            drawCircle(color = fillColor)
            // The stroke width is converted with toPx inside the draw scope, so the ring matches
            // the spinner's strokeWidth given in dp.
            drawCircle(
                color = trackColor,
                style = Stroke(width = AppDimens.ProgressStrokeWidth.toPx())
            )
        }
        CircularProgressIndicator(
            modifier = Modifier
                .size(AppDimens.HeightMedium)
                .padding(AppDimens.ProgressPadding),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = AppDimens.ProgressStrokeWidth
        )
    }
}

/**
 * Holds no state except the payment picker's expanded flag: all data comes in as parameters, and
 * user actions leave through onSelect, tip.onClick and onClose.
 */
@Composable
fun DetailScreen(
    title: String,
    subtitle: String?,
    driverInfo: DriverDetailsInfoModel?,
    tip: ActionButton?,
    list: List<OptionCellModel>?,
    paymentMethod: PaymentMethod2?,
    onSelect: (PaymentMethod2?) -> Unit,
    onClose: (() -> Unit)? = null,
) {
    // Read here because displayName needs a Context to build the payment method's label.
    val context = LocalContext.current

    Column(
        modifier = Modifier.padding(AppDimens.ScreenPadding)
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The image column sits on a circular imageBackground with SpaceLarge padding, and
            // this background is drawn even when both images are null.
            Column(
                modifier = Modifier
                    .background(AppTheme.colors.imageBackground, CircleShape)
                    .padding(AppDimens.SpaceLarge),
                verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceLarge)
            ) {
                // The driver's photo; nothing is drawn without one.
                driverInfo?.driverImageUrl?.let {
                    AsyncImage(
                        model = it,
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppDimens.HeightMedium)
                            .clip(CircleShape)
                    )
                }
                // Animates the change whenever vehicleImage changes, including to or from null;
                // ItemView receives the nullable value unchanged.
                AnimatedContent(targetState = driverInfo?.vehicleImage, label = "") { item ->
                    ItemView(item)
                }
            }
            // The spacer only appears when the image column has something to show, so the text
            // column sits flush left when both the photo and vehicleImage are null.
            if (driverInfo?.driverImageUrl != null || driverInfo?.vehicleImage != null) {
                Spacer(modifier = Modifier.width(AppDimens.ImageSpacing))
            }
            // The text column holds the title, a fixed SpaceLarge gap, the subtitle, the divider
            // and ItemCard; a null subtitle or driver simply drops out.
            Column {
                TitleText(title)
                Spacer(modifier = Modifier.height(AppDimens.SpaceLarge))
                SubtitleText(subtitle)
                // Because it is called with true, the divider is always drawn here, padded by
                // SpaceSmall above and below.
                showLoadingIndicator(true, Modifier.padding(vertical = AppDimens.SpaceSmall))
                ItemCard(driverInfo)
            }
        }

        Spacer(modifier = Modifier.height(AppDimens.SpaceSmall))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.SpaceLarge)
        ) {
            // remember keeps the flag across recompositions. The delegate and
            // AnimatedVisibilityContent share the same MutableState, so a write from either side
            // shows or hides the picker.
            val expandedState = remember { mutableStateOf(false) }
            var expanded by expandedState
            AnimatedVisibility(visible = expanded) {
                // Closes on a pick and also when the picker is dismissed.
                AnimatedVisibilityContent(paymentMethod, expandedState, onSelect)
            }

            // Selected payment method shown as a button item
            val paymentItem = if (paymentMethod != null) {
                // With no selected method, paymentItem is null and ItemView below receives null. A
                // selected method becomes an ActionButton with its icon and a label from
                // displayName, called with false as its second argument.
                val icon = paymentMethod.iconResId()
                val button = ActionButton(
                    text = paymentMethod.displayName(context, false),
                    icon = icon
                )
                ActionButtonItem(button)
            } else {
                null
            }

            // weight(1f) gives this button the width left over after the spacer and the tip box.
            // Each click flips expanded, so a second tap closes the picker.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.error, RoundedCornerShape(12.dp))
                    .border(1.dp, AppTheme.colors.error, RoundedCornerShape(12.dp))
                    .clickable { expanded = !expanded }
                    .defaultMinSize(minHeight = 60.dp)
                    .weight(1f)
                    .padding(horizontal = AppDimens.SpaceLarge),
                contentAlignment = Alignment.Center
            ) {
                // AnimatedContent keys on paymentItem and animates when a new item differs from
                // the previous one.
                AnimatedContent(targetState = paymentItem, label = "") { item ->
                    ItemView(item)
                }
            }

            // The Row also uses spacedBy(SpaceLarge), so the gap before the tip box is SpaceLarge
            // + ButtonSpacing + SpaceLarge, and this spacer stays even when tip is null.
            Spacer(modifier = Modifier.width(AppDimens.ButtonSpacing))

            if (tip != null) {
                // The tip box is at least a third of the screen width, for example 120dp on a
                // 360dp-wide screen, and at least 60dp tall like the payment button; a click calls
                // tip.onClick when it is set and does nothing when it is null.
                val screenWidth = LocalConfiguration.current.screenWidthDp.dp
                Box(
                    modifier = Modifier
                        .background(AppTheme.colors.error, RoundedCornerShape(12.dp))
                        .border(1.dp, AppTheme.colors.error, RoundedCornerShape(12.dp))
                        .defaultMinSize(minWidth = screenWidth / 3, minHeight = 60.dp)
                        .clickable { tip.onClick?.invoke() }
                        .padding(horizontal = AppDimens.SpaceLarge)
                ) {
                    // The highlighted part is appended to the text and shown in bold
                    val text = tip.text
                    val highlighted = tip.highlightedText
                    val label = text + highlighted.orEmpty()
                    // start marks where the bold span begins. Text "Add " with highlighted "tip"
                    // gives label "Add tip", start 4, and a bold span from 4 to 7. With
                    // highlighted null, start is 0 and the span covers the whole label.
                    val start = if (highlighted != null) label.indexOf(highlighted) else 0
                    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
                    val spans = listOf(AnnotatedString.Range(boldStyle, start, label.length))
                    Text(
                        text = AnnotatedString(label, spanStyles = spans),
                        modifier = Modifier.align(Alignment.Center),
                        color = AppTheme.colors.primaryText,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = AppTypography.subHead
                    )
                }
            }
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.SpaceSmall)
        ) {
            // ModelList receives the list as given, null included, and the zero horizontal padding
            // keeps it aligned with the outer Column's screen padding.
            ModelList(
                modifier = Modifier.padding(horizontal = 0.dp),
                items = list,
                hasId = true,
            )
        }
    }

    // Called on every composition
    onClose?.invoke()
}
