/*
 * Draws a top bar with an optional leading circular icon button and an optional trailing text
 * button, then places caller content in a column below it. ToolbarContent and ToolbarHeader both
 * read a ToolbarModel and pass its color and two button models to TopAppBar, which puts the title
 * and subtitle text underneath the bar. ToolbarContent makes the whole text block one tap target
 * and marks the subtitle row with a chevron. ToolbarHeader only shows text and swaps in a spacer
 * of adjustable height when there is no title.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import fi.taksitampere.mobile.R
import app.ui.components.ActionButton
import app.ui.components.FeesInfoRow
import app.model.ToolbarModel
import app.text.stringResourceOrEmpty
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.AppTheme

@Composable
fun ToolbarContent(
    model: ToolbarModel,
    onToolbarContentClick: () -> Unit
) {
    TopAppBar(model.color, model.toolbarNavigationIconModel, model.toolbarAction) {
        // The clickable modifier wraps the whole column, including the fallback spacers, so taps
        // on empty space also call onToolbarContentClick.
        Column(modifier = Modifier.clickable { onToolbarContentClick() }) {
            // Only a null title falls back to the spacer; a blank but non-null title still goes
            // through stringResourceOrEmpty and is shown as a Text.
            model.title?.let { title ->
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.SpaceWide,
                        top = dimensionResource(R.dimen.padding_xsmall),
                        end = AppDimens.SpaceWide
                    ),
                    text = stringResourceOrEmpty(title),
                    color = AppTheme.colors.primaryText,
                    style = AppTextStyles.headingTypography.heading2
                )
            } ?: run {
                // The spacer keeps the subtitle at a steady vertical offset when there is no
                // title.
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.padding_default)).fillMaxWidth())
            }

            model.subtitle?.let { subtitle ->
                Row {
                    // weight(1F) lets the text take all the width the chevron does not use, so the
                    // chevron stays at the end of the row.
                    Text(
                        modifier = Modifier
                            .padding(start = AppDimens.SpaceWide, top = 6.dp, end = AppDimens.SpaceWide)
                            .weight(1F),
                        text = stringResourceOrEmpty(subtitle),
                        color = AppTheme.colors.secondaryText,
                        style = AppTextStyles.displayTypography.subHead
                    )
                    Icon(
                        modifier = Modifier.padding(
                            top = dimensionResource(R.dimen.padding_xsmall),
                            end = AppDimens.SpaceWide
                        ),
                        painter = painterResource(R.drawable.ic_chevron_right_small),
                        contentDescription = null,
                        tint = AppTheme.colors.onSurface
                    )
                }
            } ?: run {
                // With no subtitle, this spacer adds SpaceMedium of bottom space where the row
                // would have been.
                Spacer(modifier = Modifier.height(AppDimens.SpaceMedium).fillMaxWidth())
            }
        }
    }
}

@Composable
fun ToolbarHeader(
    toolbarModel: ToolbarModel,
    height: Dp = AppDimens.HeaderSpacerHeight
) {
    TopAppBar(toolbarModel.color, toolbarModel.toolbarNavigationIconModel, toolbarModel.toolbarAction) {
        Column {
            // Null, empty and whitespace-only titles all fall to the spacer branch.
            if (!toolbarModel.title.isNullOrBlank()) {
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.SpaceWide,
                        top = AppDimens.SpaceWide,
                        end = AppDimens.SpaceWide
                    ),
                    text = stringResourceOrEmpty(toolbarModel.title),
                    color = AppTheme.colors.primaryText,
                    style = AppTextStyles.headingTypography.heading2
                )
            } else {
                // The height parameter only matters here, and it defaults to
                // AppDimens.HeaderSpacerHeight.
                Spacer(modifier = Modifier.height(height).fillMaxWidth())
            }

            // A null or blank subtitle draws nothing, and no spacer replaces it.
            toolbarModel.subtitle?.takeIf { it.isNotBlank() }?.let { subtitle ->
                Text(
                    modifier = Modifier.padding(
                        start = AppDimens.SpaceWide,
                        top = dimensionResource(R.dimen.padding_xsmall),
                        end = AppDimens.SpaceWide
                    ),
                    text = subtitle,
                    color = AppTheme.colors.secondaryText,
                    style = AppTextStyles.displayTypography.subHead
                )
            }
        }
    }
}

@Composable
fun TopAppBar(
    color: Color?,
    action: ActionButton?,
    navigationIcon: FeesInfoRow?,
    content: @Composable () -> Unit
) {
    Column {
        // The fully qualified name calls Material's TopAppBar rather than the same-named function
        // declared in this file.
        androidx.compose.material.TopAppBar(
            title = {},
            modifier = Modifier.fillMaxWidth(),
            navigationIcon = {
                action?.let {
                    // The second argument is drawn in the bar's leading navigation slot, and a
                    // null value leaves that slot empty.
                    Row {
                        // The inset is 4 dp narrower than the SpaceWide padding used by the text
                        // below the bar.
                        Spacer(modifier = Modifier.width(AppDimens.SpaceWide - 4.dp))
                        // onClick is nullable, so tapping does nothing when the model has no
                        // handler.
                        IconButton(
                            onClick = { it.onClick?.invoke() },
                            modifier = Modifier
                                .size(dimensionResource(R.dimen.min_size))
                                .clip(CircleShape)
                                .background(AppTheme.colors.iconBackground)
                        ) {
                            Icon(
                                painter = painterResource(it.icon),
                                contentDescription = null
                            )
                        }
                    }
                }
            },
            actions = {
                navigationIcon?.let {
                    // The third argument is drawn in the trailing actions slot, with WidthLarge
                    // padding before the bar's end edge.
                    ActionableTextButton(Modifier.padding(end = AppDimens.WidthLarge), it)
                }
            },
            backgroundColor = color ?: MaterialTheme.colors.background,
            elevation = 0.dp
        )
        // The content goes below the bar inside the same Column, because the bar's own title slot
        // is left empty.
        content()
    }
}
