package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.model.ToolbarModel
import app.payment.methods2.PaymentMethodCellModel
import app.payment.methods2.PaymentMethodItemModel
import app.payment.methods2.PaymentMethodListItem
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import paymentmethods.PaymentMethodListRow

/** The drawable of an icon button (the row's payment method icon). */
val ActionButton.resId: Int get() = icon

/** The red behind a row's uncovered delete action. */
val AppColors.DeleteBackground: Color get() = Color(0xFFC62828)

/** A list cell's colours: the theme's text colour for the title, a softer one for the line under it. */
@Composable
fun AppColors.primaryColor(): SimpleCellColors =
    SimpleCellColors(MaterialTheme.colors.onSurface, MaterialTheme.colors.onSurface.copy(alpha = 0.6f))

/** A payment method's model as the previews give it: its cell from the row's texts, icon and tap. */
fun MessageContent(
    id: String,
    title: String?,
    rightText: String?,
    note: String?,
    contentDescription: String?,
    icon: ActionButton?,
    menuIcon: ActionButton?,
    onAction: () -> Unit,
    expiryDateText: String?,
    subtitle: String?,
): PaymentMethodCellModel = PaymentMethodCellModel(
    id = id,
    title = title,
    rightText = rightText,
    note = note ?: subtitle,
    icon = icon?.copy(contentDescription = contentDescription),
    menuIcon = menuIcon,
    onItemSelected = { onAction() },
    expiryDateText = expiryDateText,
    onClick = onAction,
)

/** A title and the line under it, in the cell's colours. */
@Composable
fun SimpleCell(model: cells.CellModel, colors: SimpleCellColors, maxLines: Int = 1) {
    Column {
        Text(text = model.title, color = colors.titleColor, maxLines = maxLines, style = MaterialTheme.typography.body1)
        model.subtitle?.let {
            Text(text = it, color = colors.subtitleColor, maxLines = maxLines, style = MaterialTheme.typography.caption)
        }
    }
}

/** The small line under a list row. */
@Composable
fun SubtitleText(text: String) {
    Text(text = text, style = MaterialTheme.typography.caption, modifier = Modifier.padding(bottom = AppDimens.SpaceSmall))
}

/**
 * One row of the payment method list: a method as the edit-mode row ([Content]; a tap runs its cell's onClick,
 * its uncovered delete action [onSelected]); headers and the add-card action as the built list draws them.
 */
@Composable
fun ShowModel(
    modifier: Modifier = Modifier,
    model: PaymentMethodListItem,
    selectable: Boolean,
    actualIndex: Int,
    onSelected: () -> Unit,
) {
    if (model is PaymentMethodItemModel) {
        Content(
            modifier = modifier,
            model = model,
            selectable = selectable,
            onClick = EditButtonClickLambda(model),
            onSelected = onSelected,
        )
    } else {
        PaymentMethodListRow(model)
    }
}

/** [ShowModel] for a preview: nothing happens on delete. */
@Composable
fun showModel(uiState: PaymentMethodListItem, index: Int) =
    ShowModel(model = uiState, selectable = false, actualIndex = index, onSelected = {})

/** [showCard] under the previews' parameter name. */
@Composable
fun showCard(uiState: PaymentMethodItemModel) = showCard(model = uiState)

/**
 * The edit-mode list's confirmation sheet: [content] on a surface at the bottom over a dimmed screen while
 * [isLoading] (the sheet is up); nothing otherwise.
 */
@Composable
fun shimmerContainer(isLoading: Boolean, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    if (!isLoading) return
    Box(modifier = modifier.background(Color.Black.copy(alpha = 0.4f)), contentAlignment = Alignment.BottomCenter) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.surface)
                .padding(vertical = AppDimens.SpaceMedium),
        ) { content() }
    }
}

/**
 * [AppToolbar] for the edit-mode payment list: a loader while [isLoading], the content when [isBusy] (the view
 * model's idle state), the error screen on [isFullScreen] (its error state); the content starts [topOffset] down.
 */
@Composable
fun AppToolbar(
    toolbarModel: ToolbarModel,
    isLoading: Boolean,
    isBusy: Boolean,
    isFullScreen: Boolean,
    topOffset: Dp,
    content: @Composable () -> Unit,
) = AppToolbar(isLoading = isLoading, showContent = isBusy, showError = isFullScreen, toolbar = toolbarModel) {
    Box(modifier = Modifier.padding(top = topOffset)) { content() }
}
