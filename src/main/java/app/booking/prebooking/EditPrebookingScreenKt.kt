/*
 * Renders the prebooking edit sheet from a BaseEditPrebookingViewModel. EditPrebookingScreen
 * observes each of the view model's LiveData streams as Compose state and passes the values down
 * inside AppTheme. PrebookingSheet places PrebookingDetails and the DetailRow buttons inside
 * AppToolbar, which also gets the loading, idle and error flags. PrebookingDetails builds a
 * scrolling column whose flight, payment, banner, vehicle and message sections each appear only
 * when their value is non-null. Data only flows down, except for actions carried inside the models
 * and the payment choice, which goes back to onPaymentMethodChange.
 */
package app.booking.prebooking

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.offer.OfferCell
import app.model.AddressInputFieldModel
import app.model.BannerModel
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.methods.PaymentMethod2
import app.ui.components.PaymentMethodSelector as PaymentMethodPicker
import app.ui.components.AppToolbar
import app.ui.components.DetailItem
import app.ui.components.ColoredPrimaryButton
import app.ui.components.FormInputFieldWithAction
import app.ui.components.PrimaryButton
import androidx.compose.foundation.border
import androidx.compose.ui.unit.dp
import message.MessageContent
import app.ui.theme.AppDimens
import app.ui.theme.AppShapes
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.theme.LocalColorScheme
import app.offer2.OfferCellModel
import app.payment.methods.displayName
import bookingdetails.FlightInfoModel
import fi.taksitampere.mobile.R
import kotlinx.coroutines.launch
import java.util.Locale

@Composable
fun EditPrebookingScreen(viewModel: BaseEditPrebookingViewModel, modifier: Modifier = Modifier, onClose: (() -> Unit)? = null) {

    // The error flag is handed to AppToolbar as showSheet, and the idle flag is handed over as its
    // mediator argument.
    val showSheet by viewModel.errorState.observeAsState(initial = false)
    val loadingState by viewModel.loadingState.observeAsState(initial = false)
    val isIdleState by viewModel.idleState.observeAsState(initial = false)
    val toolbar by viewModel.headerLiveData.observeAsState(initial = ToolbarModel())
    // Payment, banner, offer and message have no initial value, so their sections stay hidden
    // until the view model emits a non-null value.
    val paymentMethod by viewModel.paymentLiveData.observeAsState()
    val banner by viewModel.bannerLiveData.observeAsState()
    val header by viewModel.summaryLiveData.observeAsState(initial = InputFieldModel())
    val stops by viewModel.stopsLiveData.observeAsState(initial = listOf())
    // Because an empty FlightInfoModel is the initial value, the flight section renders from the
    // first frame, before the view model emits anything.
    val flightInfo by viewModel.flightLiveData.observeAsState(initial = FlightInfoModel())
    val offerCell by viewModel.offerLiveData.observeAsState()
    val message by viewModel.messageLiveData.observeAsState()
    // Until the LiveData emits, each button shows empty text and runs a no-op action, so DetailRow
    // always has a non-null model to draw.
    val primaryButton by viewModel.actionBarLiveData.observeAsState(initial = PrimaryButtonModel("", null, false, false, false, NoOpActionFirst))
    val secondaryButton by viewModel.secondaryButtonLiveData.observeAsState(initial = PrimaryButtonModel("", null, false, false, false, NoOpActionSecond))

    AppTheme {
        PrebookingSheet(
            modifier,
            onClose,
            showSheet,
            loadingState,
            isIdleState,
            toolbar,
            paymentMethod,
            banner,
            header,
            stops,
            flightInfo,
            offerCell,
            message,
            primaryButton,
            secondaryButton,
        ) {
            // A payment method picked in the details is the one value that flows back up, and it
            // goes straight to the view model.
            viewModel.onPaymentMethodChange(it)
        }
    }
}

@Composable
fun PrebookingSheet(modifier: Modifier = Modifier, onClose: (() -> Unit)? = null, showSheet: Boolean, loadingState: Boolean, mediator: Boolean, toolbarModel: ToolbarModel, paymentMethod: PaymentMethod2?, bannerModel: BannerModel?, inputModel: InputFieldModel, list: List<AddressInputFieldModel>, flightInfo: FlightInfoModel?, offerCell: OfferCellModel?, subtitle: String?, primaryButton: PrimaryButtonModel?, secondaryButton: PrimaryButtonModel?, onSelected: (PaymentMethod2) -> Unit) {
    AppToolbar(
        modifier, loadingState, mediator, showSheet,
        toolbar = toolbarModel) {
        // The details and the button row fill AppToolbar's content slot, in that order.
        PrebookingDetails(paymentMethod = paymentMethod, bannerModel = bannerModel, inputModel = inputModel, list = list, flightInfo = flightInfo, offerCell = offerCell, subtitle = subtitle, onSelected = onSelected)
        DetailRow(primaryButton = primaryButton, secondaryButton = secondaryButton)
    }
    onClose?.invoke()
}

@Composable
fun DetailRow(modifier: Modifier = Modifier, primaryButton: PrimaryButtonModel?, secondaryButton: PrimaryButtonModel?) {
    // Either button is skipped when its model is null, and the spacing applies only between the
    // buttons that are shown.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing)) {
        primaryButton?.let { PrimaryButton(Modifier.fillMaxWidth(), it) }
        secondaryButton?.let { ColoredPrimaryButton(Modifier.fillMaxWidth(), it, textColor = LocalColorScheme.current.secondaryText) }
    }
}

@Composable
fun PrebookingDetails(modifier: Modifier = Modifier, paymentMethod: PaymentMethod2?, bannerModel: BannerModel?, inputModel: InputFieldModel, list: List<AddressInputFieldModel>, flightInfo: FlightInfoModel?, offerCell: OfferCellModel?, subtitle: String?, onSelected: (PaymentMethod2) -> Unit) {
    // This scope lives as long as the composition, and it runs the suspend scroll animation
    // started from the subtitle's layout callback.
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    Column(modifier.verticalScroll(scrollState)) {
        // The header field comes first, then one field per stop, each with its own action.
        // Cells that open their sheet or search on tap (a button around a field that takes no input).
        FormInputFieldWithAction(Modifier.padding(bottom = AppDimens.itemSpacing), true, inputModel)
        // Each stop gets its own field with its own action, in list order, and an empty list adds
        // no fields.
        list.forEach { FormInputFieldWithAction(Modifier.padding(bottom = AppDimens.itemSpacing), true, it.inputFieldModel, it.action) }
        flightInfo?.let { flightInfo ->
            Text(
                stringResource(R.string.generic_header_flight_details).uppercase(Locale.ROOT),
                Modifier.padding(bottom = AppDimens.sectionSpacing),
                color = LocalColorScheme.current.primaryText,
                style = AppTextStyles.headingTypography.heading4,
            )
            Divider(color = LocalColorScheme.current.divider)
            // The row is clickable only when onClick is set, and the subtitle joins the non-null
            // parts with a space, so "AY123" and null gives "AY123".
            DetailItem(Modifier.padding(top = AppDimens.contentSpacing, bottom = AppDimens.sectionSpacing).clickable(enabled = flightInfo.onClick != null) { flightInfo.onClick?.invoke() }, MessageContent(title = flightInfo.title, subtitle = listOfNotNull(flightInfo.firstSubtitle, flightInfo.secondSubtitle).joinToString(" ")))
        }
        paymentMethod?.let { paymentMethod ->
            Text(
                stringResource(R.string.generic_header_payment_method).uppercase(Locale.ROOT),
                Modifier.padding(bottom = AppDimens.sectionSpacing),
                color = LocalColorScheme.current.primaryText,
                style = AppTextStyles.headingTypography.heading4,
            )
            Divider(color = LocalColorScheme.current.divider)
            // This state sits inside the let block, so it is dropped when paymentMethod becomes
            // null and starts again as false when it returns.
            var showPaymentMethods by remember { mutableStateOf(false) }
            AnimatedVisibility(visible = showPaymentMethods) {
                // Choosing in the picker always closes it, but only a non-null choice is passed to
                // onSelected.
                PaymentMethodPicker(paymentMethod) {
                    showPaymentMethods = false
                    it?.let(onSelected)
                }
            }
            Box(
                Modifier
                    .padding(vertical = AppDimens.sectionSpacing)
                    .background(LocalColorScheme.current.divider, AppShapes.small)
                    .border(1.dp, LocalColorScheme.current.divider, AppShapes.small)
                    .clickable { showPaymentMethods = !showPaymentMethods }
            ) {
                Text(paymentMethod.displayName(context, false), Modifier.padding(AppDimens.contentSpacing), color = LocalColorScheme.current.primaryText)
            }
        }
        bannerModel?.let { bannerModel ->
            DetailItem(Modifier.padding(bottom = AppDimens.itemSpacing), bannerModel.cellModel, maxLines = 2)
        }
        offerCell?.let { offerCell ->
            Text(
                stringResource(R.string.generic_header_vehicle_type).uppercase(Locale.ROOT),
                Modifier.padding(bottom = AppDimens.sectionSpacing),
                color = LocalColorScheme.current.primaryText,
                style = AppTextStyles.headingTypography.heading4,
            )
            Divider(color = LocalColorScheme.current.divider)
            OfferCell(offerCell)
        }
        subtitle?.let { subtitle ->
            var scrolledFor by remember { mutableStateOf<String?>(null) }
            Text(
                subtitle,
                Modifier.onGloballyPositioned {
                    // With "A" shown, the first layout scrolls and later layouts do nothing.
                    // Changing the text to "B" scrolls once more.
                    if (scrolledFor != subtitle) {
                        scrolledFor = subtitle
                        // Scrolling to maxValue brings the message at the bottom of the column
                        // into view. It is launched in the scope because the layout callback
                        // cannot suspend.
                        coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                    }
                },
                color = LocalColorScheme.current.secondaryText,
                style = AppTextStyles.bodyTypography.caption,
            )
        }
    }
}
