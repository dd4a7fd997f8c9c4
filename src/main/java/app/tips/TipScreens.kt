/*
 * Builds the Compose screen for choosing a tip: a list of preset tip options plus a numeric field
 * with a confirm button for a custom amount. SetCustomTipScreen reads the view model's LiveData
 * and Compose state, substituting defaults until values arrive, and passes plain values into
 * TipContent. TipContent hands the loading, content and error flags to AppToolbar and lays out
 * TipOptionList above SearchField. Typed text travels back up through onTipChanged to
 * viewModel.onAmountInput, while selection, enabling and click handling come from the item and
 * button models, so these composables keep only focus and scroll helpers of their own.
 */
package app.tips

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusEvent
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.PrimaryButtonModel
import app.model.ToolbarModel
import app.ui.components.AppToolbar
import app.ui.components.ColoredPrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.LocalColorScheme
import bookingdetails.TipOptionsItemModel
import fi.taksitampere.mobile.R
import cells.CellModel as InfoRowModel
import kotlinx.coroutines.launch
import settip.SetCustomTipMenuViewModel
import app.ui.components.CellText
import app.ui.theme.AppTextStyles

/**
 * Draws one tip option as a full-width button whose look is driven by item.isSelected: when
 * selected, the fill and border use primary and the labels and check use onPrimary; otherwise the
 * fill is background, the border and check are divider and the labels primaryText.
 */
@Composable
fun TipOptionItem(
    modifier: Modifier = Modifier,
    item: TipOptionsItemModel
) {
    Box(
        modifier = modifier
            .padding(top = AppDimens.SpaceTiny, bottom = AppDimens.SpaceTiny)
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // The three zero elevations cover the default, pressed and disabled states, so the button
        // stays flat and selection shows only through colour; a null onClick makes a tap do
        // nothing, and isEnabled false disables the button.
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = AppDimens.HeightMedium),
            elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor =
                    if (item.isSelected)
                        LocalColorScheme.current.primary
                    else
                        LocalColorScheme.current.background
            ),
            shape = RoundedCornerShape(AppDimens.CornerRadius),
            border = BorderStroke(
                1.dp,
                if (item.isSelected)
                    LocalColorScheme.current.primary
                else
                    LocalColorScheme.current.divider
            ),
            enabled = item.isEnabled,
            onClick = { item.onClick?.invoke() }
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null amountLabel renders as an empty string, and the end padding keeps it
                // apart from the type label.
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.SpaceSmallAlt2,
                        end = AppDimens.SpaceLargeAlt
                    ),
                    text = item.amountLabel?:"",
                    style = AppTheme.typography.bodyTypography.bodyText,
                    color = if (item.isSelected) LocalColorScheme.current.onPrimary else LocalColorScheme.current.primaryText,
                    textAlign = TextAlign.Center
                )
                // weight(1f) gives the type label all remaining width, which pushes the check icon
                // to the trailing edge.
                Text(
                    modifier = Modifier.weight(1f),
                    text = item.typeLabel ?: "",
                    style = AppTheme.typography.headingTypography.bodyText,
                    color = if (item.isSelected) LocalColorScheme.current.onPrimary else LocalColorScheme.current.primaryText,
                    textAlign = TextAlign.Start
                )
                // The check is drawn for every option, and only its tint marks selection; a null
                // contentDescription leaves it out of accessibility so the labels are read
                // instead.
                Icon(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    tint = if (item.isSelected) LocalColorScheme.current.onPrimary else LocalColorScheme.current.divider
                )
            }
        }
    }
}

/**
 * Until the LiveData sources emit, the screen shows loading, content and error as false, an empty
 * option list and a button with an empty label and a no-op click.
 */
@Composable
fun SetCustomTipScreen(viewModel: SetCustomTipMenuViewModel) {
    val loading by viewModel.loadingState.observeAsState(initial = false)
    val enabled by viewModel.idleState.observeAsState(initial = false)
    val error by viewModel.errorState.observeAsState(initial = false)
    val toolbar by viewModel.toolbarState.observeAsState(initial = ToolbarModel())
    val tipGroups by viewModel.tipGroupsLiveData.observeAsState(ArrayList())
    val primaryButtonTip by viewModel.screenState.observeAsState(initial = PrimaryButtonModel("", onClick = {}))
    // Reading amountFieldState through the delegate makes the screen recompose whenever the view
    // model replaces the field value.
    val textState by viewModel.amountFieldState

    AppTheme {
        TipContent(
            loading,
            enabled,
            error,
            toolbar,
            tipGroups,
            primaryButtonTip,
            textState,
        ) {
            // Only the text is forwarded and the field displays amountFieldState, so an edit
            // appears on screen once the view model writes an updated value back.
            viewModel.onAmountInput(it.text)
        }
    }
}

/**
 * Renders a fixed-width numeric input next to the primary button, focuses the input when it first
 * appears and scrolls it into view when focused.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SearchField(button: PrimaryButtonModel, textState: TextFieldValue, onTextChanged: (TextFieldValue) -> Unit)
{
    val focusRequester = remember { FocusRequester() }
    val coroutineScope = rememberCoroutineScope()
    // Not wrapped in remember, so each recomposition builds a new requester; the modifier and the
    // focus lambda of that same pass share one instance.
    val bringIntoViewRequester = BringIntoViewRequester()

    Row(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = AppDimens.SpaceMidLarge, bottom = AppDimens.SpaceMidLarge),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .width(100.dp)
                .height(AppDimens.HeightMedium)
                .border(1.dp, LocalColorScheme.current.divider, AppTheme.shapes.small)
        ) {
            // The keyboard's Done action triggers the same onClick as the button, and Done is
            // offered only while button.isEnabled is true; with ImeAction.None onDone does not
            // fire.
            BasicTextField(
                value = textState,
                modifier = Modifier
                    .align(Alignment.Center)
                    .focusRequester(focusRequester)
                    .bringIntoViewRequester(bringIntoViewRequester)
                    // Scrolls the field into view once it gains focus
                    .onFocusEvent { focusState ->
                        if (focusState.isFocused) {
                            // bringIntoView is a suspend function, so it runs in the remembered
                            // scope rather than inside the focus callback.
                            coroutineScope.launch { bringIntoViewRequester.bringIntoView() }
                        }
                    },
                textStyle = AppTextStyles.inputTypography.bodyText.copy(
                    color = LocalColorScheme.current.primaryText,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions.Default.copy(
                    keyboardType = KeyboardType.Number,
                    imeAction = if (button.isEnabled) ImeAction.Done else ImeAction.None
                ),
                keyboardActions = KeyboardActions(onDone = { button.onClick() }),
                cursorBrush = SolidColor(LocalColorScheme.current.primaryText),
                onValueChange = { onTextChanged(it) }
            )
        }
        Spacer(modifier = Modifier.width(AppDimens.SpaceTiny))

        // weight(1f) lets the button take the width left after the 100.dp field and spacer.
        ColoredPrimaryButton(
            primaryButtonModel = button,
            modifier = Modifier
                .defaultMinSize(minHeight = AppDimens.HeightMedium)
                .weight(1f))
    }

    // The constant key makes this run once when SearchField enters composition, after
    // focusRequester is attached; the resulting focus event then scrolls the field into view.
    LaunchedEffect(true) {
        focusRequester.requestFocus()
    }
}

/**
 * Shows one cell's text in secondaryText colour with a divider underneath.
 */
@Composable
fun InfoRow(info: InfoRowModel) {
    Column {
        CellText(info, LocalColorScheme.current.secondaryText, 0.dp)
        Divider(color = LocalColorScheme.current.divider)
    }
}

/**
 * Emits one TipOptionItem per model in list order; an empty list leaves only the padded column.
 */
@Composable
fun TipOptionList(
    list: List<TipOptionsItemModel>,
) {
    Column(
        modifier = Modifier.padding(
            top = 20.dp,
            bottom = AppDimens.SpaceMidLarge
        ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        list.forEach { tipOption ->
            TipOptionItem(item = tipOption)
        }
    }
}


/**
 * Passes loading, enabled and error to AppToolbar as isLoading, showContent and showError, and
 * supplies the option list followed by the custom amount field as its content.
 */
@Composable
fun TipContent(
    loading: Boolean,
    enabled: Boolean,
    error: Boolean,
    toolbar: ToolbarModel,
    tipGroups: List<TipOptionsItemModel>,
    primaryButtonTip: PrimaryButtonModel,
    textState: TextFieldValue,
    onTipChanged: (TextFieldValue) -> Unit
) {

    AppToolbar(
        isLoading = loading,
        showContent = enabled,
        showError = error,
        toolbar = toolbar,
    ) {
        TipOptionList(tipGroups)
        SearchField(primaryButtonTip, textState, onTipChanged)
    }
}
