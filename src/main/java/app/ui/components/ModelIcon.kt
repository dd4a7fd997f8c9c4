/*
 * Draws a circular coloured badge from a BadgeModel, plus a variant that lays such a badge over
 * the top-end corner of caller-supplied content. ModelIcon builds the padding, clip and background
 * chain, then shows the model's display text if present, otherwise its icon, otherwise just the
 * coloured circle. ModelIconWithLambda stacks the caller's content and the badge in one Box,
 * composing the badge last so it draws on top.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.model.BadgeModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalAppColorScheme

@Composable
fun ModelIcon(modifier: Modifier = Modifier, color: Color, model: BadgeModel) {
    // When isVisible is false nothing is emitted, not even the padding or the coloured background.
    if (model.isVisible) {
        val ds = AppDimens.SpaceSmallest
        // The same SpaceSmallest value is used both as this outer margin and, less 4.dp (never
        // below zero), as the icon's margin.
        val base = modifier.padding(ds)
        // Padding comes before clip and background, so the circle is drawn inside the margin and
        // the margin itself stays uncoloured.
        val clipped = base.clip(CircleShape)
        val colored = clipped.background(color)
        
        Box(modifier = colored, contentAlignment = Alignment.TopStart) {
            val center = Alignment.Center
            val text = model.displayText
            if (text != null) {
                val textModifier = Modifier.wrapContentWidth().wrapContentHeight().align(center)
                val textColor = Color.White
                val textAlign = TextAlign.Center
                val style = AppTextStyles.headingTypography.badgeLabel
                Text(
                    text = text,
                    modifier = textModifier,
                    color = textColor,
                    textAlign = textAlign,
                    maxLines = 1,
                    style = style
                )
            }
            // Text wins over the icon: this branch runs only when displayText is null, and with
            // both null the badge is an empty coloured circle.
            if (text == null) {
                val icon = model.icon
                if (icon != null) {
                    // The icon is drawn slightly smaller than the badge itself
                    val smallDs = (ds - 4.dp).coerceAtLeast(0.dp)
                    // For example, a SpaceSmallest of 6.dp gives the icon 2.dp of padding, while
                    // 3.dp gives 0.dp.
                    val iconModifier = Modifier.padding(smallDs).align(center)
                    val painter = painterResource(icon)
                    val tint = LocalAppColorScheme.current.iconTint
                    Icon(
                        painter = painter,
                        contentDescription = "",
                        modifier = iconModifier,
                        tint = tint
                    )
                }
            }
        }
    }
}

@Composable
fun ModelIconWithLambda(modifier: Modifier = Modifier, iconModifier: Modifier = Modifier, color: Color, model: BadgeModel, icon: @Composable () -> Unit) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Box(modifier = iconModifier, contentAlignment = Alignment.TopStart) {
            icon()
        }
        val badgeModifier = Modifier.align(Alignment.TopEnd)
        // Aligned TopEnd in the outer Box and composed after the content, so the badge overlaps
        // the content's top-end corner.
        ModelIcon(modifier = badgeModifier, color = color, model = model)
    }
}
