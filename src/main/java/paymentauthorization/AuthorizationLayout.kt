/*
 * boldPartOf styles both the subtitle in AuthorizationTitle and the banner text in
 * AuthorizationWarningBanner, so both give their emphasized part the same treatment. All colours
 * come from LocalAppColors and all spacing from AppDimens, so these parts follow the app theme.
 * AuthorizationProgressIcon keeps its own animation state and depends on neither of the other two.
 */
package paymentauthorization

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors

/**
 * The parts of the payment authorization screen: a title with a subtitle whose given part is bold,
 * the content under it and a footer; a warning banner; the turning progress mark.
 */

/** [text] with its first occurrence of [boldPart] in bold (nothing bold when it does not occur). */
internal fun boldPartOf(text: String, boldPart: String): AnnotatedString = buildAnnotatedString {
    // The whole text is appended first, so the style only marks a range inside it and the shown
    // text is unchanged.
    append(text)
    val start = text.indexOf(boldPart)
    // indexOf finds an empty boldPart at index 0, so the isNotEmpty check stops a zero-length
    // span. Example: text "Pay 12 €" with boldPart "12 €" gives start 4, and the bold range runs
    // from 4 to 8, end exclusive.
    if (start >= 0 && boldPart.isNotEmpty()) {
        addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, start + boldPart.length)
    }
}

/** The screen's title and subtitle ([subtitleBold] in bold), then [content] and [footer], centred. */
@Composable
fun AuthorizationTitle(
    title: String,
    subtitle: String,
    subtitleBold: String,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(AppDimens.SpaceLargeAlt),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = title,
            style = AppTextStyles.displayTypography.subHead.copy(fontWeight = FontWeight.Bold),
            color = LocalAppColors.current.primaryText,
            textAlign = TextAlign.Center,
        )
        // This is the column's only gap: content and footer follow the subtitle directly, so they
        // must bring their own spacing.
        Spacer(modifier = Modifier.height(AppDimens.SpaceMd))
        Text(
            text = boldPartOf(subtitle, subtitleBold),
            style = AppTextStyles.displayTypography.bodyText,
            color = LocalAppColors.current.secondaryText,
            textAlign = TextAlign.Center,
        )
        content()
        footer()
    }
}

/** A rounded warning banner with [text], its [boldPart] in bold. */
@Composable
fun AuthorizationWarningBanner(text: String, boldPart: String, textStyle: TextStyle) {
    // clip comes before background, so the warning colour fills only the rounded shape; the
    // padding after it insets the text inside the coloured area.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(AppDimens.SpaceMediumAlt2))
            .background(LocalAppColors.current.warning)
            .padding(AppDimens.SpaceMediumAlt2),
    ) {
        // The caller chooses the text style, while the colour is always onPrimary over the warning
        // background.
        Text(text = boldPartOf(text, boldPart), style = textStyle, color = LocalAppColors.current.onPrimary)
    }
}

/** A progress mark turning once every three seconds while the authorization runs. */
@Composable
fun AuthorizationProgressIcon() {
    // The transition is remembered, so the rotation keeps running across recompositions and does
    // not restart.
    val transition = rememberInfiniteTransition()
    // A linear 3000 ms sweep from 0 to 360 degrees gives a steady 120 degrees per second. Each
    // repeat restarts at 0, which looks the same as 360, so there is no visible jump.
    val rotation by transition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing)),
    )
    Box(
        modifier = Modifier
            .padding(top = AppDimens.SpaceLargeAlt)
            .size(48.dp)
            .clip(CircleShape)
            .background(LocalAppColors.current.surface),
        contentAlignment = Alignment.Center,
    ) {
        // The rotation is applied in the graphics layer, so it turns the drawing without a new
        // layout. It adds to the indicator's own indeterminate spin.
        CircularProgressIndicator(
            modifier = Modifier.size(32.dp).graphicsLayer { rotationZ = rotation },
            color = LocalAppColors.current.primary,
            strokeWidth = 3.dp,
        )
    }
}
