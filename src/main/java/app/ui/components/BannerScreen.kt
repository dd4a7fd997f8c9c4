/*
 * Renders banner models as colored cells in Jetpack Compose. observeBanner reads the latest value
 * of a LiveData and hands it to bannerCellRow, which turns the banner type's ordinal into a
 * background color, border and text styles. bannerContentByType packs those colors into a
 * BannerColors and passes everything to the private bannerItemContainer. The container draws a
 * bordered, filled Box around a full-width ClickableCell and builds its leading icon, padded text
 * and trailing slot from the MessageContent. The elevation value is reused as the icon and text
 * edge padding and as the cell's spacing, so changing it moves the whole layout.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LiveData
import app.model.BannerColors
import app.model.BannerModel
import message.MessageContent
import app.ui.theme.AppDimens
import app.ui.theme.AppTheme
import app.ui.util.cellBorder
import fi.taksitampere.mobile.R

/**
 * Shows the banner currently held by [liveData], if any, and calls [onBannerUpdated]
 * on every composition. A tap anywhere on a shown banner calls [onFullClick], when given.
 */
@Composable
fun observeBanner(
    modifier: Modifier = Modifier,
    liveData: LiveData<BannerModel>,
    onBannerUpdated: () -> Unit = {},
    onFullClick: (() -> Unit)? = null,
) {
    // observeAsState recomposes this function each time the LiveData emits; value stays null until
    // the LiveData holds a value, and then nothing is drawn.
    val banner = liveData.observeAsState().value
    if (banner != null) {
        // The clickable modifier is added only when onFullClick is non-null; otherwise the
        // caller's modifier passes through unchanged.
        bannerCellRow(
            modifier = if (onFullClick != null) modifier.clickable(onClick = onFullClick) else modifier,
            model = banner
        )
    }
    // This runs on every composition of this function, including ones where banner is null, and
    // not only when a new banner arrives.
    onBannerUpdated()
}

/**
 * Picks the banner's background, border and text colors from its type and renders it as a cell.
 */
@Composable
fun bannerCellRow(
    modifier: Modifier = Modifier,
    model: BannerModel,
    titleMaxLines: Int = 2,
    subtitleMaxLines: Int = 2,
    iconColor: Color? = null,
    selected: Boolean? = null,
    shape: CornerBasedShape? = null,
    titleStyle: TextStyle = AppTheme.typography.secondary.body,
) {
    // The fallback here is the theme's medium shape, while bannerContentByType defaults to small,
    // so banners drawn through this function get medium corners unless a shape is passed.
    val cellShape = shape ?: AppTheme.shapes.medium
    // Ordinals 0 to 6 share these colors: the first two arguments are always surface, and the last
    // two take iconColor when it is given, otherwise surface too. Ordinal 7 builds its own.
    val cellColors = SimpleCellColors(
        AppTheme.colors.surface,
        AppTheme.colors.surface,
        iconColor ?: AppTheme.colors.surface,
        iconColor ?: AppTheme.colors.surface,
    )
    // The branch is chosen by the enum's position, not its name, so reordering the constants
    // changes colors. Ordinals 0 and 5 get info, 1 and 3 warning, 2 and 6 error, 4 accent and 7 a
    // tinted info style. Any other ordinal falls to else and draws nothing.
    when (model.bannerType.ordinal) {
        0 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.info,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        1 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.warning,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        2 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.error,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        3 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.warning,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        // Only this branch passes selected; a null argument becomes true, which centers the text
        // in bannerItemContainer. Every other branch ignores selected and keeps the false default.
        4 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.accent,
            selected = selected ?: true,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        5 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.info,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        6 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            backgroundColor = AppTheme.colors.error,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            cellColors = cellColors,
            titleStyle = titleStyle,
        )
        // Fills with info at 10% alpha and outlines in full info, the only branch that sets a
        // border color. infoBannerTrailing takes the trailing slot, overriding any endIcon in the
        // content. It uses SpaceMedium instead of the SpaceTwelve default, two highlight colors
        // instead of the shared cellColors, and fixed caption and body styles, so the titleStyle
        // argument is ignored here.
        7 -> bannerContentByType(
            modifier = modifier,
            model = model.cellModel,
            content2 = infoBannerTrailing,
            backgroundColor = AppTheme.colors.info.copy(alpha = 0.1f),
            elevation = AppDimens.SpaceMedium,
            titleMaxLines = titleMaxLines,
            subtitleMaxLines = subtitleMaxLines,
            shape = cellShape,
            borderColor = AppTheme.colors.info,
            cellColors = SimpleCellColors(AppTheme.extendedColors.highlight, AppTheme.extendedColors.highlight),
            titleStyle = AppTheme.typography.secondary.caption,
            subtitleStyle = AppTheme.typography.secondary.body,
        )
        else -> {}
    }
}

/**
 * Renders a banner cell with the given background and border colors.
 */
@Composable
fun bannerContentByType(
    modifier: Modifier = Modifier,
    model: MessageContent,
    content2: (@Composable (Modifier) -> Unit)? = null,
    backgroundColor: Color,
    elevation: Dp = AppDimens.SpaceTwelve,
    selected: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    shape: CornerBasedShape = AppTheme.shapes.small,
    borderColor: Color = Color.Unspecified,
    cellColors: SimpleCellColors,
    titleStyle: TextStyle = AppTheme.typography.secondary.body,
    subtitleStyle: TextStyle = AppTheme.typography.primary.body,
) {
    // The argument order is cellColors, background, border; bannerItemContainer reads them back as
    // colors.cellColors, backgroundColor and borderColor.
    bannerItemContainer(
        modifier = modifier,
        elevation = elevation,
        content = model,
        content2 = content2,
        colors = BannerColors(cellColors, backgroundColor, borderColor),
        selected = selected,
        titleMaxLines = titleMaxLines,
        subtitleMaxLines = subtitleMaxLines,
        shape = shape,
        titleStyle = titleStyle,
        subtitleStyle = subtitleStyle,
    )
}

/**
 * Bordered, filled cell with an optional leading icon, the text content and a trailing slot
 * that is either [content2] or the content's trailing icon.
 */
@Composable
private fun bannerItemContainer(
    modifier: Modifier = Modifier,
    elevation: Dp = AppDimens.SpaceTwelve,
    content: MessageContent,
    content2: (@Composable (Modifier) -> Unit)? = null,
    colors: BannerColors,
    selected: Boolean = false,
    titleMaxLines: Int = 1,
    subtitleMaxLines: Int = 1,
    shape: CornerBasedShape = AppTheme.shapes.small,
    titleStyle: TextStyle = AppTheme.typography.secondary.body,
    subtitleStyle: TextStyle = AppTheme.typography.primary.body,
) {
    // Border and fill use the same shape, so both follow the same corners.
    Box(
        modifier = modifier
            .cellBorder(1, colors.borderColor, shape)
            .background(colors.backgroundColor, shape)
    ) {
        // A leading slot exists only when the content has a startIcon; it is tinted with
        // startIconTint and inset from the start edge by elevation.
        val leadingContent: (@Composable (Modifier) -> Unit)? = if (content.startIcon != null) {
            { iconModifier ->
                CellImage(
                    modifier = iconModifier.then(Modifier.padding(start = elevation)),
                    action = content.startIcon,
                    tint = colors.cellColors.startIconTint,
                )
            }
        } else {
            null
        }

        // A caller-supplied trailing slot wins over the content's own trailing icon.
        val trailingContent: (@Composable (Modifier) -> Unit)? = if (content2 != null) {
            { slotModifier ->
                content2(slotModifier.then(Modifier.padding(end = elevation)))
            }
        } else {
            // Holding endIcon in a local val fixes the value checked for null, so the lambda uses
            // that same non-null value rather than reading the property again.
            val trailingIcon = content.endIcon
            if (trailingIcon != null) {
                { iconModifier ->
                    CellImage(
                        modifier = iconModifier.then(Modifier.padding(end = elevation)),
                        action = trailingIcon,
                        tint = colors.cellColors.endIconTint,
                    )
                }
            } else {
                null
            }
        }

        // Taps on the cell go to content.onClick. The same elevation is used as the spacing
        // between slots, so start, end and between-slot gaps change together. When selected is
        // true, the text is centered both as a block and line by line; when false, both arguments
        // are null and CellText's own alignment applies.
        ClickableCell(
            modifier = Modifier.fillMaxWidth(),
            startContent = leadingContent,
            centerContent = { textModifier ->
                val cellColors = colors.cellColors
                // Without a leading icon the text takes over its start padding.
                val paddedModifier = if (content.startIcon == null) {
                    // Without a leading icon the text's start padding is elevation, matching where
                    // an icon would sit, and its end padding is padding_default. For example, with
                    // no start icon and elevation SpaceTwelve, the text starts SpaceTwelve from
                    // the edge.
                    Modifier.padding(start = elevation, end = dimensionResource(R.dimen.padding_default))
                        .then(textModifier)
                } else {
                    // With a leading icon, the text gets padding_default on both sides, and the
                    // icon already carries the elevation inset.
                    Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default))
                        .then(textModifier)
                }
                CellText(
                    modifier = paddedModifier,
                    content = content,
                    colors = cellColors,
                    horizontalAlignment = if (selected) Alignment.CenterHorizontally else null,
                    textAlign = if (selected) TextAlign.Center else null,
                    titleMaxLines = titleMaxLines,
                    subtitleMaxLines = subtitleMaxLines,
                    titleStyle = titleStyle,
                    subtitleStyle = subtitleStyle,
                )
            },
            endContent = trailingContent,
            spacing = elevation,
            onClick = content.onClick,
        )
    }
}
