/*
 * Renders a FlightInfoModel's title and two subtitles in one of two layouts. PaymentDetailWithIcon
 * uses a rounded row containing a flight icon, a dotted vertical divider and the text column.
 * PaymentDetailCard uses a clickable cell that is fed the slot lambdas from
 * PaymentDetailComposables. Both layouts share PaymentDetailTexts, which skips any null field, so
 * the column shrinks to whichever lines are present.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StampedPathEffectStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.modifiers.containerStyle
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors
import bookingdetails.FlightInfoModel
import fi.taksitampere.mobile.R

@Composable
fun PaymentDetailTexts(modifier: Modifier, model: FlightInfoModel) {
    Column(modifier = modifier) {
        val colorScheme = LocalAppColors.current
        // Each line is emitted only when its field is non-null, so a model with only a title
        // renders a single line. Every line is capped at one line and ellipsized.
        if (model.title != null) {
            Text(
                text = model.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.primaryVariant,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.headingTypography.subHead
            )
        }


        if (model.firstSubtitle != null) {
            Text(
                text = model.firstSubtitle,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.displayTypography.subHead
            )
        }


        if (model.secondSubtitle != null) {
            Text(
                text = model.secondSubtitle,
                modifier = Modifier.fillMaxWidth(),
                color = colorScheme.secondary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.displayTypography.subHead,
            )
        }
    }
}

@Composable
fun PaymentDetailWithIcon(
    modifier: Modifier = Modifier,
    model: FlightInfoModel
) {
    val composed = modifier
    // Modifier order matters here: background comes before padding, so the rounded background also
    // fills the horizontal padding area.
    Row(
        modifier = composed.containerStyle()
            .background(color = LocalAppColors.current.onSurface, shape = RoundedCornerShape(SpaceSm))
            .padding(horizontal = SpaceMd),
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_flight),
            contentDescription = "",
            modifier = Modifier.padding(horizontal = SpaceLargeAlt, vertical = SpaceSmAlt).size(IconXLarge),
            tint = Color.Unspecified
        )
        // The theme color is read here, during composition, because the drawBehind lambda runs in
        // a draw scope where composable getters cannot be called.
        val lineColor = MaterialTheme.colors.onSurface
        // Vertical dotted line: small circles stamped every 12px down the middle.
        Spacer(
            modifier = Modifier
                .width(StrokeWidth)
                .fillMaxHeight()
                .drawBehind {
                    // Both ends sit at half the spacer's width, so the line runs centered from the
                    // top to the full measured height.
                    val start = Offset(size.width / 2f, 0f)
                    val end = Offset(size.width / 2f, size.height)
                    // Only the stroke width is converted from dp; the dot radius and advance below
                    // are raw pixels and do not scale with screen density.
                    val strokeWidth = StrokeWidth.toPx()
                    val dot = Path().apply {
                        // The dot is a radius-4 circle centered at y 4, so it spans 8px. With a
                        // 12px advance, consecutive dots are separated by a 4px gap.
                        addOval(Rect(center = Offset(0f, 4f), radius = 4f))
                    }
                    // The stamped effect repeats the dot along the line at 0, 12, 24px and so on.
                    // Translate style moves the dot without rotating it.
                    drawLine(
                        color = lineColor,
                        start = start,
                        end = end,
                        strokeWidth = strokeWidth,
                        pathEffect = PathEffect.stampedPathEffect(
                            shape = dot,
                            advance = 12f,
                            phase = 0f,
                            style = StampedPathEffectStyle.Translate
                        )
                    )
                }
        )
        // fillMaxHeight lets the text column take the row's height, which the divider spacer also
        // fills.
        PaymentDetailTexts(
            modifier = Modifier.padding(start = SpaceLargeAlt).fillMaxHeight(),
            model = model
        )
    }
}

/**
 * The chevron slot is passed only when the model has an onClick, so a non-clickable model shows no
 * end icon. onClick is forwarded as is, including null.
 */
@Composable
fun PaymentDetailCard(modifier: Modifier = Modifier, model: FlightInfoModel) {
    ClickableCell(
        modifier = modifier
            .padding(vertical = SpaceMdAlt),
        startContent = PaymentDetailComposables.PreviewFlightIconSlot,
        centerContent = { PaymentDetailTexts(modifier = it.padding(start = SpaceLarge), model = model) },
        endContent = if (model.onClick != null) PaymentDetailComposables.PreviewChevronSlot else null,
        onClick = model.onClick,
    )
}
