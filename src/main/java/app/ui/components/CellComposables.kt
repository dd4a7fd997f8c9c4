/*
 * Composables that draw rows of list cells. The top-level functions cover an uppercase label row,
 * a three-slot ConstraintLayout frame with optional click and long-click, a tappable icon built
 * from an ActionButton, and a title-over-subtitle column for a MessageContent whose colours and
 * styles can be swapped. The CellComposables object holds simpler variants of the frame and the
 * content cell. None of these call each other here; callers combine them. Slot lambdas in the
 * frame receive a Modifier carrying their layout constraints and must apply it to place
 * themselves.
 */
package app.ui.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import cells.CellModel
import message.MessageContent
import androidx.compose.foundation.Image
import app.ui.theme.LocalColorScheme

/**
 * Both texts use the same colour and caption style, and each is cut to one ellipsized line.
 */
@Composable
internal fun CellText(
    model: CellModel,
    color: Color = Color.White,
    horizontalPadding: Dp = AppDimens.SpaceMediumAlt2,
    verticalPadding: Dp = AppDimens.SpaceTwelve,
) {
    // Kotlin's uppercase() ignores the device locale, so the result is the same on every device.
    val title = model.title.uppercase()
    val subtitle = model.subtitle?.uppercase()

    // SpaceBetween puts the title at the start and the subtitle at the end. With no subtitle, the
    // title alone sits at the start.
    Row(
        modifier = Modifier.padding(horizontal = horizontalPadding, vertical = verticalPadding).fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            color = color,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.displayTypography.caption1,
        )

        if (subtitle != null) {
            Text(
                text = subtitle,
                color = color,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = AppTextStyles.displayTypography.caption1,
            )
        }
    }
}

/**
 * Each slot gets a Modifier built with constrainAs. A slot that does not apply it to its root
 * composable is left unconstrained in the layout.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableCell(
    modifier: Modifier = Modifier,
    startContent: (@Composable (Modifier) -> Unit)? = null,
    centerContent: (@Composable (Modifier) -> Unit)? = null,
    endContent: (@Composable (Modifier) -> Unit)? = null,
    spacing: Dp = AppDimens.SpaceTwelve,
    padding: Dp? = null,
    onClick: (() -> Unit)? = null,
    onLongClick: (() -> Unit)? = null,
    enabled: Boolean=false,
) {
    // These flags decide whether the center slot anchors to its neighbours or to the parent's
    // edges.
    val hasStart = startContent != null
    val hasEnd = endContent != null

    // When enabled, the cell wraps its width and the center content is not linked to the end
    var containerModifier = if (enabled) Modifier.wrapContentWidth() else Modifier.fillMaxWidth()
    // The click handler is attached only when onClick exists, so an onLongClick passed without
    // onClick has no effect.
    if (onClick != null) {
        containerModifier = containerModifier.combinedClickable(
            onLongClick = onLongClick,
            onClick = onClick
        )
    }

    // Top padding is spacing, and bottom padding is padding or else spacing. For example, spacing
    // 12dp with padding 4dp gives 12dp top and 4dp bottom. The caller's modifier comes after the
    // click and padding, so it applies inside the padded, clickable area.
    ConstraintLayout(
        modifier = containerModifier
            .padding(top = spacing, bottom = padding ?: spacing)
            .then(modifier)
    ) {
        // All three references are created even when a slot is null; only the slots that are
        // supplied use them.
        val (startRef, centerRef, endRef) = createRefs()

        // Start content
        startContent?.invoke(
            Modifier.constrainAs(startRef) {
                start.linkTo(parent.start)
                // The start slot is centred vertically on the center slot, not on the parent.
                top.linkTo(centerRef.top)
                bottom.linkTo(centerRef.bottom)
            }
        )

        // Center content - fills remaining space
        centerContent?.invoke(
            Modifier.constrainAs(centerRef) {
                // With no start slot, the center begins at the parent's start edge instead of at
                // the start slot's end.
                val startAnchor = if (hasStart) startRef.end else parent.start
                val endAnchor = if (hasEnd) endRef.start else parent.end
                start.linkTo(startAnchor)
                if (!enabled) {
                    end.linkTo(endAnchor)
                }
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // fillToConstraints sizes the center to the span between its horizontal anchors,
                // so it shrinks to leave room for the start and end slots.
                width = Dimension.fillToConstraints
            }
        )

        // End content
        endContent?.invoke(
            Modifier.constrainAs(endRef) {
                // The end slot is pinned to the parent's end and centred vertically on the center
                // slot, like the start slot.
                end.linkTo(parent.end)
                top.linkTo(centerRef.top)
                bottom.linkTo(centerRef.bottom)
            }
        )
    }
}

/**
 * Nothing is drawn when action is null. Otherwise the icon sits in a box with an unbounded 24dp
 * ripple.
 */
@Composable
fun CellImage(
    modifier: Modifier = Modifier,
    action: ActionButton?,
    tint: Color
) {
    // The box stays composed but is not clickable when onClick is null; the fallback empty lambda
    // only fills the required parameter.
    action?.let { buttonModel ->
        Box(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false, radius = 24.dp),
                enabled = buttonModel.onClick != null,
                role = Role.Button,
                onClick = buttonModel.onClick ?: {}
            ),
            contentAlignment = Alignment.Center
        ) {
            // A null contentDescription keeps the icon out of accessibility text, while the box's
            // Role.Button describes the control. The size falls back to SpaceLarge.
            Icon(
                painter = painterResource(buttonModel.icon),
                contentDescription = null,
                modifier = Modifier.size(buttonModel.iconSize ?: AppDimens.SpaceLarge),
                tint = tint
            )
        }
    }
}

/**
 * Two flags change the look. highlighted swaps the colours of the title and subtitle, and reversed
 * swaps their text styles.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CellItem(
    modifier: Modifier = Modifier,
    cellModel: MessageContent,
    colors: SimpleCellColors = AppColors.getTextFieldColors(),
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal? = Alignment.CenterHorizontally,
    textAlign: TextAlign = TextAlign.Start,
    highlighted:Boolean=false,
    reversed: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    primaryStyle: TextStyle = AppTextStyles.headingTypography.subHead,
    secondaryStyle: TextStyle = AppTextStyles.displayTypography.subHead,
    textDecoration: TextDecoration? = null,
    contentDescription: String? = null,
) {

    // For example, with highlighted = true the title is drawn in subtitleColor and the subtitle in
    // titleColor.
    val primaryFontColor = if (highlighted) colors.subtitleColor  else colors.titleColor
    val secondaryFontColor = if (highlighted) colors.titleColor  else colors.subtitleColor

    val primaryFontStyle = if (reversed) secondaryStyle else primaryStyle
    val secondaryFontStyle = if (reversed) primaryStyle else secondaryStyle

    // When a contentDescription is given, the column's children merge into one accessibility node.
    // Otherwise the column is marked invisible to accessibility services.
    Column(
        modifier = modifier.semantics(mergeDescendants = contentDescription != null) {
            if(contentDescription == null) { invisibleToUser() }
        },
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment ?: Alignment.CenterHorizontally
    ) {
        // A formatted title takes precedence, and the plain title is used only when it is null.
        val formattedText = cellModel.formattedTitle

        if(formattedText != null){
                val annotatedString = buildAnnotatedString {
                    val text = formattedText.displayValue
                    val makeBold = formattedText.textToFormatWithinDisplayValue

                    append(text)

                    // Only the first occurrence is bolded. For example, text "Pay 10 now" with
                    // makeBold "10" gives start 4 and end 6. When the substring is missing,
                    // indexOf returns -1 and no style is added.
                    val start = text.indexOf(makeBold)
                    val end = start + makeBold.length

                    if (start >= 0) addStyle(
                        SpanStyle(fontWeight = FontWeight.Bold),
                        start,
                        if (end > text.length) text.length else end
                    )
                }

                // Rich text Composable
                Text(
                    text = annotatedString,
                    color = primaryFontColor,
                    style = primaryFontStyle,
                    textAlign = textAlign,
                    maxLines = titleMaxLines,
                    overflow = TextOverflow.Ellipsis,
                )
        }else{
            // A null title becomes an empty Text, which is still composed in the column.
            Text(
                text = AnnotatedString(cellModel.title ?: ""),
                color = primaryFontColor,
                style = primaryFontStyle,
                textAlign = textAlign,
                maxLines = titleMaxLines,
                overflow = TextOverflow.Ellipsis

            )
        }

        // Optional subtitle
        cellModel.subtitle?.let { subtitle ->
            Spacer(modifier = Modifier.height(2.dp))
            // The 2dp spacer and this line appear only when a subtitle exists. textDecoration is
            // applied to the subtitle alone.
            Text(
                text = subtitle,
                color = secondaryFontColor,
                style =  secondaryFontStyle,
                textAlign = textAlign,
                maxLines = subtitleMaxLines,
                overflow = TextOverflow.Ellipsis,
                textDecoration = textDecoration,
            )
        }
    }
}

/** List cells: a cell of a [MessageContent] (icons, title, subtitle) and a tappable frame for any cell. */
object CellComposables {

    /** [cellComposable] in a full-width frame; a tap runs [onClickAction] (nothing when null). */
    @Composable
    fun ClickableCell(
        modifier: Modifier = Modifier,
        cellComposable: @Composable () -> Unit,
        onClickAction: (() -> Unit)?,
    ) {
        // clickable is added only when onClickAction is non-null. Because it comes before the
        // padding, the touch area includes the vertical padding.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .let { m -> onClickAction?.let { m.clickable(onClick = it) } ?: m }
                .padding(vertical = AppDimens.SpaceSmall),
        ) {
            cellComposable()
        }
    }

    /** The message's start icon, its title (or formatted title) over its subtitle, then its end icon. */
    @Composable
    fun CellItem(messageContent: MessageContent, modifier: Modifier = Modifier) {
        // The text column takes the remaining width with weight 1, which keeps the end icon at the
        // row's end.
        Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Padding is applied after size, so the image is drawn inside the 24dp box minus the
            // SpaceSmall end gap.
            messageContent.startIcon?.let { icon ->
                Image(
                    painter = painterResource(icon.icon),
                    contentDescription = icon.contentDescription,
                    modifier = Modifier.size(icon.iconSize ?: 24.dp).padding(end = AppDimens.SpaceSmall),
                )
            }
            // Here the plain title wins over the formatted title, and the formatted value is shown
            // without bold styling.
            Column(modifier = Modifier.weight(1f)) {
                (messageContent.title ?: messageContent.formattedTitle?.displayValue)?.let {
                    Text(text = it, color = LocalColorScheme.current.primaryText)
                }
                // The subtitle uses the scheme's secondaryText colour. It is omitted when null and
                // has no spacer.
                messageContent.subtitle?.let { Text(text = it, color = LocalColorScheme.current.secondaryText) }
            }
            // The end icon gets no padding, so it uses the full size, which defaults to 24dp.
            messageContent.endIcon?.let { icon ->
                Image(
                    painter = painterResource(icon.icon),
                    contentDescription = icon.contentDescription,
                    modifier = Modifier.size(icon.iconSize ?: 24.dp),
                )
            }
        }
    }
}
