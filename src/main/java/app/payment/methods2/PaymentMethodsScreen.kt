/*
 * Renders a payment-methods screen in Jetpack Compose: a toolbar with a back action and an
 * edit/save toggle above a lazy list of payment methods, with an optional delete dialog drawn over
 * the list. PaymentMethodsListScreen reads the view model's LiveData and a local toggle, builds
 * the toolbar model, and passes everything to PaymentMethodsPage, which places PaymentMethodsSheet
 * inside AppToolbar. PaymentMethodsSheet gives the same three remembered state holders to every
 * row. The overlay reads those holders to show DialogBody, which draws one button per action.
 */
package app.payment.methods2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.ui.components.CustomBottomSheetAction
import app.ui.components.FeesInfoRow
import app.ui.components.PrimaryButton
import app.ui.components.ColoredPrimaryButton
import app.ui.components.AppToolbar
import app.ui.components.shimmerContainer
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme
import app.ui.theme.LocalColorScheme
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui2.getAppString
import fi.taksitampere.mobile.R

/**
 * Entry point that turns view-model state into arguments for PaymentMethodsPage. It recomposes
 * whenever any of the four observed LiveData values or the local toggle changes.
 */
@Composable
fun PaymentMethodsListScreen(paymentMethodListViewModel: PaymentMethodListViewModel) {
    // Each LiveData starts from its default here, false or an empty list, until it emits a value.
    val isLoading by paymentMethodListViewModel.loadingState.observeAsState(false)
    val isBusy by paymentMethodListViewModel.idleState.observeAsState(false)
    val isSaveEnabled by paymentMethodListViewModel.errorState.observeAsState(false)
    val paymentMethods = paymentMethodListViewModel.paymentMethodListLiveData.observeAsState(listOf())
    // The edit toggle lives only in this composable, not in the view model, so the view model
    // never learns about it.
    var isEditMode by remember { mutableStateOf(false) }
    // The toolbar model is rebuilt on every recomposition, so its action label follows the current
    // toggle.
    val toolbarModel = ToolbarModel(
        title = stringResource(id = R.string.payment_methods_screen_title),
        navigationIconModel = ActionButton(
            icon = R.drawable.ic_arrow_left,
            onClick = paymentMethodListViewModel::requestDismiss
        ),
        action = FeesInfoRow(
            text = getAppString(
                viewModel = paymentMethodListViewModel,
                stringRes = if(isEditMode) {
                    // While editing, the action reads as save; pressing it flips the toggle back.
                    R.string.generic_save
                } else {
                    R.string.edit
                }
            ),
            enabled = true,
            onClick = { isEditMode = !isEditMode }
        )
    )

    AppTheme {
        // The arguments are passed crosswise by name. The local toggle goes in as isSaveEnabled,
        // loadingState as isEditMode and errorState as isFullScreen. Only idleState keeps its
        // matching name, isBusy.
        PaymentMethodsPage(
            isSaveEnabled = isEditMode,
            isEditMode = isLoading,
            isBusy = isBusy,
            isFullScreen = isSaveEnabled,
            toolbarModel = toolbarModel,
            paymentMethods = paymentMethods.value,
        )
    }
}

/**
 * Shows the method list and, on top of it, the delete dialog while isModalSheetVisible is true.
 */
@Composable
fun PaymentMethodsSheet(paymentMethods: List<PaymentMethod2>, isEnabled: Boolean) {
    val primaryActionText = stringResource(id = R.string.generic_confirm)
    val secondaryActionText = stringResource(id = R.string.dialog_button_cancel)
    // The three holders below are created once per composition and passed by reference to every
    // row. A change to any of them recomposes the overlay.
    val paymentMethodNamePlaceholder = remember { mutableStateOf("") }
    val isModalSheetVisible = remember { mutableStateOf(false) }
    val primaryActionData = remember { mutableStateOf(listOf<CustomBottomSheetAction>()) }

    Box(modifier = Modifier.fillMaxSize()) {
        LazyColumn(
            modifier = Modifier.align(Alignment.TopCenter),
        ) {
            // The number of rows always equals the size of paymentMethods, and each row gets its
            // index.
            items(
                count = paymentMethods.size,
                contentType = ItemIndexAction(paymentMethods)
            ) { index ->
                PaymentMethodItemsContent(
                    paymentMethods = paymentMethods,
                    isEnabled = isEnabled,
                    index = index,
                    primaryActionText = primaryActionText,
                    secondaryActionText = secondaryActionText,
                    isModalSheetVisible = isModalSheetVisible,
                    primaryActionData = primaryActionData,
                    paymentMethodNamePlaceholder = paymentMethodNamePlaceholder
                )
            }
        }
        // The overlay content is tied to isModalSheetVisible, so it has nothing to draw while the
        // flag is false.
        shimmerContainer(
            isLoading = isModalSheetVisible.value,
            modifier = Modifier.fillMaxSize()
        ) {
            val title = stringResource(id = R.string.payment_methods_screen_title)
            val placeholder = paymentMethodNamePlaceholder.value
            // The name held in paymentMethodNamePlaceholder is formatted into the string resource.
            val deleteText = stringResource(id = R.string.payment_method_delete_text, placeholder)
            // The payment method name is shown in bold inside the delete text
            val startIndex = deleteText.indexOf(placeholder)
            // Example: if the formatted text is "Delete Visa?" and the name is "Visa", startIndex
            // is 7 and the bold range covers positions 7 to 11.
            DialogBody(
                title = title,
                contentBody = AnnotatedString(
                    deleteText,
                    listOf(
                        AnnotatedString.Range(
                            SpanStyle(fontWeight = FontWeight.Bold),
                            startIndex,
                            placeholder.length + startIndex
                        )
                    )
                ),
                actions = primaryActionData.value
            )
        }
    }
}

/**
 * Draws a titled dialog body: a heading, a thin divider, styled body text and a full-width button
 * for every action, in list order.
 */
@Composable
fun DialogBody(
    title: String,
    contentBody: AnnotatedString,
    actions: List<CustomBottomSheetAction>
) {
    val colorScheme = LocalColorScheme.current
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = AppDimens.SpaceTwelve)) {
        Text(
            text = title,
            color = colorScheme.primaryVariant,
            style = AppTextStyles.headingTypography.heading4
        )
        // A 1 dp light-gray bar serves as the divider. Its vertical padding spaces it from the
        // texts around it.
        Spacer(
            modifier = Modifier
                .padding(vertical = AppDimens.SpaceTwelve)
                .height(1.dp)
                .fillMaxWidth()
                .background(Color.LightGray)
        )
        Text(
            text = contentBody,
            color = colorScheme.primaryVariant,
            style = AppTextStyles.displayTypography.bodyText
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceMediumAlt2))
        Column(modifier = Modifier.fillMaxWidth()) {
            // The primaryAction flag picks both the button style and the wrapper used for the
            // click handler.
            actions.forEach { actionModel ->
                if (actionModel.primaryAction) {
                    // The click handler is remembered with actionModel as its key, so a new
                    // wrapper is built only when that action object changes.
                    PrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.SpaceXsAlt2),
                        model = PrimaryButtonModel(
                            title = actionModel.buttonText,
                            onClick = remember(actionModel) { PaymentMethodSelectAction(actionModel) }
                        )
                    )
                } else {
                    ColoredPrimaryButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.SpaceXsAlt2),
                        model = PrimaryButtonModel(
                            title = actionModel.buttonText,
                            onClick = remember(actionModel) { PaymentMethodDeleteAction(actionModel) }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Thin layout wrapper that forwards its flags to AppToolbar. The sheet only sees isSaveEnabled,
 * which becomes its isEnabled and defaults to false.
 */
@Composable
fun PaymentMethodsPage(
    isSaveEnabled: Boolean = false,
    isEditMode: Boolean,
    isBusy: Boolean,
    isFullScreen: Boolean,
    toolbarModel: ToolbarModel,
    paymentMethods: List<PaymentMethod2>,
) {
    // isEditMode is handed to the toolbar as isLoading. isBusy and isFullScreen pass through under
    // their own names.
    AppToolbar(toolbarModel = toolbarModel,
        isLoading = isEditMode,
        isBusy = isBusy,
        isFullScreen = isFullScreen,
        topOffset = AppDimens.SpaceMidLarge,
        content = {
            PaymentMethodsSheet(paymentMethods = paymentMethods, isEnabled = isSaveEnabled)
        })
}
