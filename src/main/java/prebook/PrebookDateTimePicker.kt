/*
 * Builds the Compose screen for choosing a pre-booking date and time from a DateViewModel's
 * LiveData values. PrebookDateTimeScreen reads the view model and passes a header, a time field, a
 * date field, a reset button and an action area into PickerLayout as slots. PickerLayout stacks
 * those slots in a fixed vertical order with dividers and spacers between them. Both fields are
 * drawn through PickerField, which shows an icon, a label and value, and a chevron, and forwards
 * taps to the view model's show-picker callbacks.
 */
package prebook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import fi.taksitampere.mobile.R
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens as Dimens
import app.ui.theme.LocalAppColors
import prebook.PrebookComposables.chevronIconContent

@Composable
fun PrebookDateTimeScreen(viewModel: DateViewModel) {
    // The empty initial value lets the header draw blank text before the LiveData has a value,
    // instead of handling a nullable string.
    val headerText by viewModel.titleText.observeAsState(initial = "")
    val descriptionText by viewModel.subtitleText.observeAsState(initial = "")
    AppTheme {
        // Time goes in the leading slot and date in the trailing slot, so time is shown above
        // date. errorText is read as a plain property, not observed, and its text block is emitted
        // only when it is non-null, placed before the picker content.
        PickerLayout(
            label = headerText,
            value = descriptionText,
            leadingContent = {
                TimePickerField(viewModel.timeText, viewModel::showTimePicker)
            },
            trailingContent = {
                DatePickerField(viewModel.dateText, viewModel::showDatePicker)
            },
            extraContent = {
                app.ui.components.PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = Dimens.screenPadding),
                    primaryButtonModel = app.model.PrimaryButtonModel(
                        title = stringResource(id = R.string.preBookDateTimePicker_screen_button_reset),
                        onClick = viewModel::resetTime
                    )
                )
            },
            actionContent = {
                viewModel.errorText?.let { errorText ->
                    app.ui.components.TextBlock(
                        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
                        content = ar.TextContent(description = errorText)
                    )
                }
                DateTimePickerContent(viewModel)
            }
        )
    }
}

@Composable
fun PickerLayout(
    label: String,
    value: String,
    leadingContent: @Composable () -> Unit,
    trailingContent: @Composable () -> Unit,
    extraContent: @Composable () -> Unit,
    actionContent: @Composable () -> Unit
) {
    // Vertical padding is set once on the column, while horizontal padding is set on each child,
    // so the dividers line up with the text blocks.
    Column(modifier = Modifier.padding(vertical = Dimens.screenPadding)) {
        app.ui.components.TextBlock(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            content = ar.TextContent(title = label, description = value)
        )
        // Spacer heights come from dimension resources, while paddings come from Dimens, so the
        // two sets of sizes can change independently.
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            color = LocalAppColors.current.divider
        )
        // Slots are called in declaration order. A slot that emits nothing, such as a field whose
        // LiveData is still null, leaves the two dividers next to each other.
        leadingContent()
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.screenPadding),
            color = LocalAppColors.current.divider
        )
        trailingContent()
        // The gap before the reset content (padding_xsmall) is smaller than the gap before the
        // action content (padding_default).
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_xsmall)))
        extraContent()
        Spacer(modifier = Modifier.height(dimensionResource(id = R.dimen.padding_default)))
        actionContent()
    }
}

/**
 * Shared row for both picker fields: the whole ListItem takes onClick, and its text block is
 * marked clickable and compact.
 */
@Composable
fun PickerField(
    label: String,
    value: String,
    icon: Painter,
    onClick: () -> Unit
) {
    app.ui.components.ListItem(
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        leadingContent = {
            Row(modifier = it) {
                // A null contentDescription leaves the icon out of accessibility output, and the
                // label text beside it carries the meaning.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(Dimens.iconSize)
                        .padding(start = dimensionResource(id = R.dimen.padding_xxsmall)),
                    tint = LocalAppColors.current.icon
                )
                // The Row takes the modifier that ListItem passes to its leading slot, and this
                // spacer adds the gap after the icon.
                Spacer(modifier = Modifier.size(dimensionResource(id = R.dimen.padding_xsmall)))
            }
        },
        content = {
            app.ui.components.TextBlock(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = R.dimen.padding_default))
                    .then(it),
                content = ar.TextContent(title = label, description = value),
                isClickable = true,
                isCompact = true
            )
        },
        trailingContent = chevronIconContent,
        onClick = onClick
    )
}

@Composable
fun DatePickerField(
    date: LiveData<String>,
    onClick: () -> Unit
) {
    // observeAsState has no initial value here, so it yields null until the LiveData holds a date.
    // While it is null, the field is left out of the layout entirely rather than shown empty.
    date.observeAsState().value?.let { dateText ->
        PickerField(
            label = stringResource(id = R.string.preBookDateTimePicker_label_date),
            value = dateText,
            icon = painterResource(id = R.drawable.ic_calendar),
            onClick = onClick
        )
    }
}

@Composable
fun TimePickerField(
    time: LiveData<String>,
    onClick: () -> Unit
) {
    // Uses the same null handling as the date field, so no time row is drawn until the LiveData
    // has a value.
    time.observeAsState().value?.let { timeText ->
        PickerField(
            label = stringResource(id = R.string.preBookDateTimePicker_label_time),
            value = timeText,
            icon = painterResource(id = R.drawable.ic_clock),
            onClick = onClick
        )
    }
}
