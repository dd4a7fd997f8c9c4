/*
 * Renders the delivery order form in Compose. DeliveryOrderScreen collects the view model's
 * LiveData and other holders into plain values. DeliveryOrderContent wraps the form in AppToolbar,
 * which receives the loading, error and content flags. DeliveryOrderLayout stacks the input
 * fields, the schedule section, an optional payment card and the primary button in a scrolling
 * column. Three remembered FocusRequesters chain the IME Next action from the fare field to the
 * eta field and then to the primary button.
 */
package app.delivery3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.focusTarget
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import app.ui.components.AppToolbar
import app.ui.components.FormInputFieldWithAction
import app.ui.components.FormInputTextFieldWithAction
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.components.showCard
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppColors
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.payment.methods2.PaymentMethodItemModel
import fi.taksitampere.mobile.R

/**
 * Each observeAsState call subscribes for the lifetime of the composition and supplies its default
 * until the LiveData holds a value, so the form can render before data arrives; deliveryDetails,
 * orderDetails, navigationEvents and errorEvents are not observed here and are read through .value
 * when DeliveryOrderContent is called.
 */
@Composable
fun DeliveryOrderScreen(viewModel: DeliveryOrderViewModel2) {
    val isLoading = viewModel.loadingState.observeAsState(false).value
    val isError = viewModel.errorState.observeAsState(
        false,
    ).value
    // idleState feeds isNetworkError, which is passed on as isIdle and ends up as AppToolbar's
    // showContent flag.
    val isNetworkError = viewModel.idleState.observeAsState(
        false,
    ).value
    val toolbarState = viewModel.offer.observeAsState(ToolbarModel()).value
    val titleState = viewModel.deliveryDetails
    val subtitleState = viewModel.orderDetails
    val fareState = viewModel.navigationEvents
    // driverState has no default, so it stays null until order emits, and a null value hides the
    // payment card in the layout.
    val driverState = viewModel.order.observeAsState().value
    val etaState = viewModel.errorEvents
    val statusState = viewModel.addressState.observeAsState(
        DeliveryScheduleModel(),
    ).value
    // Until errorState2 emits, the button is a disabled placeholder whose click handler does
    // nothing.
    val formState = viewModel.errorState2.observeAsState(
        PrimaryButtonModel(
            title = "",
            isEnabled = false,
            onClick = {},
        ),
    ).value
    AppTheme {
        DeliveryOrderContent(
            isLoading = isLoading,
            isError = isError,
            isIdle = isNetworkError,
            toolbar = toolbarState,
            titleState = titleState.value,
            subtitleState = subtitleState.value,
            fareState = fareState.value,
            driverState = driverState,
            etaState = etaState.value,
            statusState = statusState,
            formState = formState,
        )
    }
}

@Composable
internal fun DeliveryStatusSection(
    modifier: Modifier = Modifier,
    schedule: DeliveryScheduleModel,
) {
    // Renders nothing when isVisible is false. Otherwise, a null scheduledDate shows only the ASAP
    // label and the button, while a non-null date shows the prebook heading above the date text.
    if (schedule.isVisible) {
        val colors = LocalAppColors.current
        Column(
            modifier = modifier,
        ) {
            schedule.scheduledDate?.let {
                Text(
                    text = stringResource(R.string.delivery_form_prebook_state),
                    color = colors.secondary,
                    style = AppTextStyles.headingTypography.heading4,
                )
            }

            // The same scheduledDate null check picks between the date string and the ASAP
            // resource, so the heading above and this value always agree.
            Text(
                text = schedule.scheduledDate ?: stringResource(R.string.delivery_form_asap_state),
                color = colors.primaryVariant,
                style = AppTextStyles.headingTypography.heading3,
            )

            // The schedule button is never drawn in its loading state; its title, enabled state
            // and click handling all come from schedule.scheduleButton.
            SecondaryButton(
                modifier = Modifier.padding(top = AppDimens.SpaceLargeAlt),
                model = schedule.scheduleButton,
                textStyle = AppTextStyles.headingTypography.heading4,
                isLoading = false,
            )
        }
    }
}

@Composable
internal fun DeliveryOrderContent(
    isLoading: Boolean,
    isError: Boolean,
    isIdle: Boolean,
    toolbar: ToolbarModel,
    titleState: InputFieldModel,
    subtitleState: InputFieldModel,
    fareState: InputFieldModel,
    driverState: PaymentMethodItemModel?,
    etaState: InputFieldModel,
    statusState: DeliveryScheduleModel,
    formState: PrimaryButtonModel,
) {
    // The layout is passed as AppToolbar's trailing content lambda, so whether it appears depends
    // on how AppToolbar combines isLoading, showContent and showError.
    AppToolbar(
        modifier = Modifier.padding(top = AppDimens.SpaceLargeAlt),
        isLoading = isLoading,
        showContent = isIdle,
        showError = isError,
        toolbar = toolbar,
    ) {
        DeliveryOrderLayout(
            titleState = titleState,
            subtitleState = subtitleState,
            fareState = fareState,
            etaState = etaState,
            driverState = driverState,
            statusState = statusState,
            formState = formState,
        )
    }
}

@Composable
internal fun DeliveryOrderLayout(
    titleState: InputFieldModel,
    subtitleState: InputFieldModel,
    fareState: InputFieldModel,
    etaState: InputFieldModel,
    driverState: PaymentMethodItemModel?,
    statusState: DeliveryScheduleModel,
    formState: PrimaryButtonModel,
) {
    // remember keeps the same FocusRequester instances across recompositions; creating new ones on
    // each pass would break the links the fields hold to one another.
    val firstFocusRequester = remember { FocusRequester() }
    val secondFocusRequester = remember { FocusRequester() }
    val thirdFocusRequester = remember { FocusRequester() }
    val colors = LocalAppColors.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                start = AppDimens.SpaceMidLarge,
                end = AppDimens.SpaceMidLarge,
                bottom = AppDimens.SpaceMidLarge,
            ),
    ) {
        // The title and subtitle fields take no focus requesters, so they sit outside the IME Next
        // chain.
        FormInputFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = AppDimens.SpaceLargeAlt,
                ),
            enabled = true,
            model = titleState,
        )
        FormInputFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = AppDimens.SpaceLargeAlt,
                ),
            enabled = true,
            model = subtitleState,
        )
        // First link of the focus chain: this field owns firstFocusRequester, and
        // secondFocusRequester, which belongs to the eta field below, is given as the target of
        // its Next action.
        FormInputTextFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = AppDimens.SpaceLargeAlt,
                ),
            enabled = true,
            model = fareState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            nextFocusRequester = secondFocusRequester,
            focusRequester = firstFocusRequester,
        )
        // Second link: this field owns secondFocusRequester and hands Next to thirdFocusRequester,
        // which is attached to the primary button.
        FormInputTextFieldWithAction(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = AppDimens.SpaceLargeAlt,
                ),
            enabled = true,
            model = etaState,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            nextFocusRequester = thirdFocusRequester,
            focusRequester = secondFocusRequester,
        )
        DeliveryStatusSection(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppDimens.HeightMedium,
                    bottom = AppDimens.SpaceXLarge,
                ),
            schedule = statusState,
        )

        // A null driverState skips both the divider and the card. Otherwise the divider takes the
        // theme's error colour, which the with(colors) receiver resolves from LocalAppColors.
        when (val item = driverState) {
            null -> Unit
            else -> {
                with(colors) {
                    Divider(color = error)
                    showCard(
                        modifier = Modifier.padding(top = AppDimens.HeightMedium),
                        model = item,
                    )
                }
            }
        }

        // focusTarget and focusRequester(thirdFocusRequester) make the button the end of the focus
        // chain that starts at the fare field.
        PrimaryButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = AppDimens.SpaceLargeAlt,
                )
                .focusTarget()
                .focusRequester(thirdFocusRequester),
            primaryButtonModel = formState,
        )
    }
}
