/*
 * Builds screen header blocks with Jetpack Compose. The main block is a title over a subtitle in
 * one ConstraintLayout, with optional leading content to the right of both, an optional trailing
 * slot below the subtitle and an optional action button below that. TitleBar and HighlightedTitle
 * both forward to TitleWithSubtitle; HighlightedTitle first turns a FormattedDisplayText into a
 * subtitle with one bold span. ContentBox draws a small circular surface and hands its content a
 * centering modifier, which IconHeader uses to show a continuously spinning settings icon.
 */
package app.elnovia

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import fi.taksitampere.mobile.R
import app.core.FormattedDisplayText
import app.ui.components.FeesInfoRow
import app.ui.components.IconPainter
import app.ui.text.AnnotatedText
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.widgets.ActionableTextButton
import app.ui.widgets.AppIcon

/**
 * Stacks title, subtitle, trailing and action from top to bottom, while leading is pinned to the
 * top and the parent's end. The rounded top corners and background come before the padding in the
 * modifier chain, so the padding sits inside the coloured shape.
 */
@Composable
fun TitleWithSubtitle(
    titleText: String,
    subtitleText: AnnotatedString,
    action: FeesInfoRow? = null,
    bottomPadding: Dp = AppDimens.SpaceMediumAlt2,
    leading: @Composable (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    onComposed: (() -> Unit)? = null
) {
    ConstraintLayout(
        modifier = Modifier
            .background(
                MaterialTheme.colors.background,
                RoundedCornerShape(topStart = AppDimens.CornerRadius, topEnd = AppDimens.CornerRadius)
            )
            .padding(
                top = AppDimens.SpaceMediumAlt2,
                bottom = bottomPadding
            )
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        // All five refs are created even when leading or action is null; leadingRef is only read
        // inside constraints guarded by a leading != null check.
        val (leadingRef, titleRef, subtitleRef, trailingRef, actionRef) = createRefs()

        // Placed at the top end, beside the title and subtitle
        if (leading != null) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .constrainAs(leadingRef) {
                        // The title's end links back to this row's start, so title and leading
                        // content are bound to each other horizontally, and the Spacer keeps a
                        // SpaceMedium gap between them.
                        start.linkTo(titleRef.end)
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    }
                    .padding(end = AppDimens.SpaceSemiLarge)
            ) {
                Spacer(modifier = Modifier.width(AppDimens.SpaceMedium))
                leading()
            }
        }
        Text(
            text = titleText,
            modifier = Modifier
                .constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    // The title's width is bounded by the leading slot's start (the parent's end without one), so long titles
                    // wrap before the leading content.
                    end.linkTo(if (leading != null) leadingRef.start else parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = AppDimens.SpaceMedium),
            color = MaterialTheme.colors.onBackground,
            style = AppTextStyles.headingTypography.heading1
        )
        AnnotatedText(
            text = subtitleText,
            modifier = Modifier
                .constrainAs(subtitleRef) {
                    // It uses the same horizontal bounds as the title, so both wrap at the same
                    // width.
                    top.linkTo(titleRef.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(if (leading != null) leadingRef.start else parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(
                    start = AppDimens.SpaceMedium,
                    top = AppDimens.SpaceMediumAlt4,
                    end = AppDimens.SpaceMediumAlt4
                ),
            contentDescription = "",
            content = TitleBarContent.subtitleContent
        )
        // This Box is emitted even when trailing is null; it then has no content, and the action
        // still anchors to its bottom.
        Box(
            modifier = Modifier.constrainAs(trailingRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(subtitleRef.bottom)
            }
        ) {
            trailing?.invoke()
        }
        if (action != null) {
            // This block is shown only when an action is given; it spans the parent width below
            // the trailing slot, and the button is always enabled.
            Box(
                modifier = Modifier
                    .padding(
                        start = AppDimens.SpaceMediumLarge,
                        top = AppDimens.SpaceMediumAlt4
                    )
                    .constrainAs(actionRef) {
                        start.linkTo(parent.start)
                        top.linkTo(trailingRef.bottom)
                        end.linkTo(parent.end)
                        width = Dimension.fillToConstraints
                    }
            ) {
                ActionableTextButton(Modifier, action, enabled = true)
            }
        }
    }
    // This runs synchronously during composition, after the layout is emitted but before it is
    // measured or drawn; it runs again on each recomposition, so any side effect in it repeats.
    onComposed?.invoke()
}

// Same as TitleWithSubtitle, with the two content slots taken in the opposite order
@Composable
fun TitleBar(
    titleText: String,
    subtitleText: AnnotatedString,
    action: FeesInfoRow? = null,
    bottomPadding: Dp = AppDimens.SpaceMediumAlt2,
    trailing: @Composable (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null,
    onComposed: (() -> Unit)? = null
) {
    // Every argument is passed by position, so this call must follow TitleWithSubtitle's parameter
    // order; swapping leading and trailing here would move the leading content below the subtitle.
    TitleWithSubtitle(titleText, subtitleText, action, bottomPadding, leading, trailing, onComposed)
}

@Composable
fun HighlightedTitle(
    titleText: String,
    highlight: FormattedDisplayText = FormattedDisplayText(),
    bottomPadding: Dp = AppDimens.SpaceMediumAlt2,
    action: FeesInfoRow? = null,
    onComposed: (() -> Unit)? = null,
    trailing: @Composable (() -> Unit)? = null,
    leading: @Composable (() -> Unit)? = null
) {
    val string = highlight.displayValue
    val substring = highlight.textToFormatWithinDisplayValue

    // Bold the first occurrence of the substring; starts at 0 when it is not found
    val highlightIndex = string.indexOf(substring).coerceAtLeast(0)
    // For displayValue "Pay 5 EUR now" and substring "5 EUR", highlightIndex is 4 and highlightEnd
    // is 9, which bolds "5 EUR". An empty substring gives the range 0 to 0, so nothing is bold. A
    // missing "xyz" in "Hello" bolds "Hel", its first three characters. coerceAtMost keeps the end
    // within the string.
    val highlightEnd = (highlightIndex + substring.length).coerceAtMost(string.length)

    val annotatedString = AnnotatedString(
        string,
        spanStyles = listOf(
            AnnotatedString.Range(SpanStyle(fontWeight = FontWeight.Bold), highlightIndex, highlightEnd)
        )
    )

    // The bold string becomes the subtitle; the title text is shown unchanged.
    TitleBar(
        titleText = titleText,
        subtitleText = annotatedString,
        action = action,
        bottomPadding = bottomPadding,
        trailing = trailing,
        leading = leading,
        onComposed = onComposed
    )
}

@Composable
fun ContentBox(
    content: @Composable (Modifier) -> Unit
) {
    // A fixed SpaceSmallAlt2 square clipped to a circle; because clip comes before background, the
    // surface colour is drawn only inside the circle.
    Box(
        modifier = Modifier
            .width(AppDimens.SpaceSmallAlt2)
            .height(AppDimens.SpaceSmallAlt2)
            .clip(CircleShape)
            .background(MaterialTheme.colors.surface)
    ) {
        // The centering modifier is created in this BoxScope and handed to content, which must
        // apply it for the child to be centred.
        content(Modifier.align(Alignment.Center))
    }
}

@Composable
fun IconHeader() {
    val infiniteTransition = rememberInfiniteTransition()
    // The value goes linearly from 0 to 360 degrees over 3000 ms and then restarts, so the icon
    // turns at a steady 120 degrees per second with no visible jump, because 360 and 0 degrees
    // look the same.
    val rotation by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 360f,
        animationSpec = infiniteRepeatable(tween(durationMillis = 3000, easing = LinearEasing))
    )

    ContentBox {
        // rotation is read inside the graphicsLayer block, so each frame updates the layer's
        // rotation; the centering modifier from ContentBox is applied first through then.
        AppIcon(
            modifier = it.then(Modifier.graphicsLayer { rotationZ = rotation }),
            icon = IconPainter(R.drawable.ic_settings, AppDimens.SpaceMd),
            tint = MaterialTheme.colors.primary
        )
    }
}
