/*
 * Renders the tooltip body: a title, a divider, an optional icon beside styled text, and a
 * full-width confirm button, all inside AppTheme. TooltipScreen turns the view model's four
 * LiveData fields into Compose state and passes plain values to TooltipContent. TooltipContent has
 * no view model dependency and only lays those values out. Any later LiveData change recomposes
 * the content with the new value.
 */
package app.passenger.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.ui.components.ActionButton
import app.model.PrimaryButtonModel
import app.ui.components.ButtonComponents.ColoredPrimaryButton
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.ui.theme.appTypography

/**
 * The Tooltip screen
 * @param viewModel supplies the title, icon, text and action button of the screen
 */
@Composable
internal fun TooltipScreen(
    viewModel: TooltipViewModel
) {
    // These defaults fill the gap before populateState's posted values land: an empty title, empty
    // text, and a button with a blank label whose click does nothing.
    val title = viewModel.title.observeAsState("")
    // There is no initial value, so icon stays null until a value is posted, and also when
    // provideIcon returns null. In both cases TooltipContent draws no icon.
    val icon = viewModel.icon.observeAsState()
    val textValue = viewModel.textValue.observeAsState(AnnotatedString(""))
    val actionButton = viewModel.actionButton.observeAsState(
        PrimaryButtonModel(
            title = "",
            onClick = {},
        )
    )

    AppTheme {
        TooltipContent(
            text = title.value,
            icon = icon.value,
            textValue = textValue.value,
            button = actionButton.value
        )
    }
}

@Composable
internal fun TooltipContent(
    text: String,
    icon: ActionButton?,
    textValue: AnnotatedString,
    button: PrimaryButtonModel
) {
    // spacedBy puts SpaceLargeAlt between every pair of children. With the Spacer below, the gap
    // above the button is two spacings plus the Spacer's own height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(AppDimens.SpaceMidLarge),
        verticalArrangement = Arrangement.spacedBy(AppDimens.SpaceLargeAlt)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.SpaceXsAlt2),
            text = text,
            style = appTypography().headingTypography.title,
            color = appColors().textPrimary
        )
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp),
            color = appColors().divider,
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(AppDimens.SpaceLargeAlt)
        ) {
            icon?.let {
                Icon(
                    painter = painterResource(it.drawableRes),
                    contentDescription = "",
                    modifier = it.size?.let { size -> Modifier.size(size) } ?: Modifier,
                    tint = Color.Unspecified
                )
            }
            Text(
                text = textValue,
                style = appTypography().bodyTypography.regular,
                color = appColors().textPrimary
            )
        }
        Spacer(
            modifier = Modifier.height(AppDimens.SpaceLargeAlt)
        )
        // The label and click action come entirely from the model. From TooltipViewModel, they are
        // the OK string and a call to onFinished.
        ColoredPrimaryButton(
            modifier = Modifier
                .fillMaxWidth(),
            model = button
        )
    }
}
