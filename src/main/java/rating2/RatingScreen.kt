/*
 * Builds a Compose rating screen from a RatingViewModel. RatingScreen collects the view model's
 * LiveData and Compose state, using placeholder defaults until values arrive, and passes them to
 * ScreenState inside AppTheme. ScreenState picks a loading indicator, the rating form, or nothing.
 * The form is one vertically scrolling column: a title with a drag handle, a rating bar, optional
 * feedback chips, a comment field and a button. Chip clicks send the option id back through the
 * model's callback, so selection state is held outside these composables.
 */
package rating2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.InputFieldModel
import app.model.PrimaryButtonModel
import app.model.RatingBarModel
import app.model.RatingFeedbackModel
import app.ui.components.ColoredPrimaryButton
import app.ui.components.PrimaryButton
import app.ui.components.StatusIndicator
import app.ui.components.textInputField
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme
import fi.taksitampere.mobile.R

@Composable
fun RatingScreen(viewModel: RatingViewModel) {
    // The observeAsState defaults apply before any emission; with loading and idle both starting
    // false, ScreenState draws nothing until one of them becomes true.
    val isLoading by viewModel.loadingState.observeAsState(false)
    val isIdle by viewModel.idleState.observeAsState(false)
    val title by viewModel.messageText.observeAsState("")
    // Placeholder rating model with a no-op callback, shown only until ratingState emits its first
    // value.
    val rating by viewModel.ratingState.observeAsState(RatingBarModel(0f, 0) { })
    val feedbackOptions by viewModel.feedbackOptionsState.observeAsState(emptyList())
    // commentState is read by delegation rather than observeAsState, so it is already a Compose
    // State and its changes trigger recomposition directly.
    val comment by viewModel.commentState
    val button by viewModel.buttonState.observeAsState(PrimaryButtonModel("") {})


    AppTheme {
        ScreenState(isLoading, isIdle, title, rating, comment, feedbackOptions, button)
    }
}

@Composable
fun RatingContent(
    title: String,
    rating: RatingBarModel,
    comment: InputFieldModel,
    feedbackOptions: List<RatingFeedbackModel>?,
    button: PrimaryButtonModel
) {
    // Padding is applied before verticalScroll, so the top and bottom space lies outside the
    // scrolled region instead of scrolling with the content.
    Column(
        modifier = Modifier
            .padding(
                top = AppDimens.SpaceMediumAlt3,
                bottom = AppDimens.SpaceStandard
            )
            .verticalScroll(rememberScrollState())
    ) {
        SectionTitle(
            title = title,
            modifier = Modifier
                .padding(horizontal = AppDimens.SpaceStandard),
        )
        RatingBar(
            model = rating,
            modifier = Modifier.padding(
                start = AppDimens.SpaceStandard,
                top = AppDimens.SpaceSmallAlt3,
                end = AppDimens.SpaceStandard
            ),

        )
        // A null list removes the chips section entirely, while an empty list still adds the
        // column but with no heading and no chips.
        if (feedbackOptions != null) {
            feedbackChips(
                modifier = Modifier.padding(
                    start = AppDimens.SpaceStandard,
                    top = AppDimens.SpaceSmallAlt3,
                    end = AppDimens.SpaceStandard
                ),
                feedbackOptions = feedbackOptions
            )
        }
        RatingHeader(
            model = comment,
            modifier = Modifier.padding(
                horizontal = AppDimens.SpaceStandard,
                vertical = AppDimens.SpaceSmallAlt3,
            )
        )
        RatingButton(
            model = button,
            modifier = Modifier
                .padding(horizontal = AppDimens.SpaceStandard)
        )
    }
}

@Composable
fun RatingHeader(
    model: InputFieldModel,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.ride_rating_message_title),
            style = AppTextStyles.headingTypography.heading1,
            color = LocalColorScheme.current.primary,
            textAlign = TextAlign.Start,
            modifier = Modifier.fillMaxWidth(),

            )
        Spacer(
            modifier = Modifier
                .height(AppDimens.HeightMediumAlt)
        )
        // sizeIn caps the field at HeightLargeAlt, so the field cannot grow taller than that
        // however much text it holds.
        textInputField(
            model = model,
            modifier = Modifier
                .sizeIn(maxHeight = AppDimens.HeightLargeAlt)
                .fillMaxWidth(),
        )
    }

}

@Composable
fun RatingBar(
    model: RatingBarModel,
    modifier: Modifier = Modifier,
) {
    // Fully qualified so the shared component is called, not this wrapper
    app.ui.components.RatingBar(
        model = model, modifier = modifier.fillMaxWidth(), alignment = Arrangement.Center
    )
}

@Composable
fun feedbackChips(
    feedbackOptions: List<RatingFeedbackModel>, modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The heading is drawn only when at least one option exists, so an empty list leaves just
        // an empty column with its padding.
        if (feedbackOptions.isNotEmpty()) Text(
            text = stringResource(R.string.ride_rating_feedback_title),
            style = AppTextStyles.bodyTypography.subHead,
            color = LocalColorScheme.current.primaryText,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.SpaceXs, bottom = AppDimens.SpaceSmallAlt3),
        )
        // Each label is lowercased and then given an uppercase first character, so "GOOD DRIVER"
        // becomes "Good driver". A null onRatingOptionSelected turns the chip's click into a
        // no-op.
        feedbackOptions.forEachIndexed { index, feedbackChipsModel ->
            val model = PrimaryButtonModel(
                title = feedbackChipsModel.value.lowercase()
                    .replaceFirstChar(Char::uppercaseChar),
                onClick = { feedbackChipsModel.onRatingOptionSelected?.invoke(feedbackChipsModel.id) }
            )
            // Selection swaps the colour scheme: a selected chip gets a primary fill, primary
            // border and secondary text, an unselected one a secondary fill, border colour and
            // onSurface text. Only chips after the first get top padding, so space appears between
            // chips but not above the first.
            ColoredPrimaryButton(
                primaryButtonModel = model,
                borderColor = if (feedbackChipsModel.isSelected) LocalColorScheme.current.primary else LocalColorScheme.current.border,
                color = if (feedbackChipsModel.isSelected) LocalColorScheme.current.primary else MaterialTheme.colors.secondary,
                textColor = if (feedbackChipsModel.isSelected) MaterialTheme.colors.secondary else MaterialTheme.colors.onSurface,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = if (index > 0) AppDimens.SpaceSmallAlt3 else 0.dp)
            )
        }
    }
}

@Composable
fun RatingButton(
    model: PrimaryButtonModel,
    modifier: Modifier = Modifier,
) {
    // then appends fillMaxWidth after the caller's modifier, so the caller's padding is applied
    // first and the button fills the width left inside it.
    PrimaryButton(
        modifier = modifier.then(Modifier.fillMaxWidth()),
        primaryButtonModel = model
    )
}

@Composable
internal fun ScreenState(
    isLoading: Boolean = false,
    isIdle: Boolean = true,
    title: String,
    rating: RatingBarModel,
    comment: InputFieldModel,
    feedbackOptions: List<RatingFeedbackModel>?,
    button: PrimaryButtonModel
) {
    // isLoading is checked first, so if both flags are true only the indicator shows, and with
    // both false the screen is empty.
    when {
        isLoading -> StatusIndicator(
            modifier = Modifier
                .padding(vertical = AppDimens.HeightMedium)
        )

        isIdle ->
            RatingContent(
                title = title,
                rating = rating,
                comment = comment,
                feedbackOptions = feedbackOptions,
                button = button
            )
    }
}

@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
    ) {
        // The drag handle is decorative; a null contentDescription leaves it without an
        // accessibility label.
        Image(
            painter = painterResource(R.drawable.ic_drag_tab),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Spacer(modifier = Modifier.height(AppDimens.SpaceSmallAlt3))
        Text(
            text = title,
            style = AppTextStyles.headingTypography.heading3,
            color = AppTheme.colorScheme.primary,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppDimens.SpaceXs, bottom = AppDimens.SpaceSmallAlt3),

            )
        // The divider closes the title block and separates it from the rating bar below.
        Divider(color = AppTheme.colorScheme.divider)
    }
}
