/*
 * Renders an offer as a Cell whose slots are filled from the model: a leading image only when an
 * image resource id exists, a main text block, and caller-supplied trailing content. The main text
 * block picks its subtitle and colors from the preview flag and the vehicle fields. A click
 * handler is attached only when the model carries a select callback. The three wrappers below set
 * surface/onSurface colors from the theme, give the card the model's accessibility text as its
 * description, and differ in what they pass as trailing content: a checkmark, centered secondary
 * text, or an empty block.
 */
package app.booking.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.AppendedSemanticsElement
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import components.Cell
import components.CellColors
import app.ui.components.CellText
import app.ui.components.CheckmarkIcon

import fi.taksitampere.mobile.R

import message.MessageContent

import model.Offer

import s2.f_2

import app.ui.theme.LocalColorScheme
import theme.gradientColors
import theme.offerImageHeight
import theme.offerImageWidth

@Composable
fun renderOfferCard(modifier: Modifier = Modifier, model: Offer, colors: CellColors = gradientColors(), shape: f_2? = null, content: (@Composable (Modifier) -> Unit)? = null) {
    val imageResId = model.imageResId
    // Without an image resource id the leading slot is null rather than an empty block; the image
    // address itself may still be null.
    val leadingContent: (@Composable (Modifier) -> Unit)? = if (imageResId != null)
    {
        {
            val context = LocalContext.current
            val density = LocalDensity.current
            val imageUrl = model.imageUrl
            // Keying on the address discards this group's remembered state when the address
            // changes, so a new offer image never reuses the previous request.
            key(imageUrl) {
                // The image request is rebuilt only when the image address changes
                val request = remember(imageUrl) {
                    val builder = q6.h_2.a_2(context)
                    builder.c = imageUrl
                    // The fixed dp size is converted with the current density and truncated, e.g.
                    // 41 dp at density 2.625 is 107.625 px, giving 107.
                    val widthPx = with(density) { offerImageWidth.toPx() }.toInt()
                    val heightPx = with(density) { offerImageHeight.toPx() }.toInt()
                    val size = r6.e_2(r6.a_2.a_3(widthPx), r6.a_2.a_3(heightPx))
                    builder.G = r6.c_2(size)
                    builder.H = null
                    builder.I = null
                    builder.O = 0
                    builder.b()
                    builder.g = imageUrl
                    // This field is left null when there is no address.
                    builder.f = if (imageUrl == null) null else o6.b_2.a_2(imageUrl)
                    builder.B = imageResId
                    builder.C = null
                    builder.D = imageResId
                    builder.E = null
                    builder.a()
                }
                val painter = g6.g_2.a(request, aw.k_2.a0(g6.m_2.a), g6.c_2.O1, null, w1.f_2.a_2.a, 1)
                // The image gets no content description of its own; the wrappers put the card's
                // description on the whole card.
                Image(
                    painter,
                    null,
                    it.then(Modifier.width(offerImageWidth).height(offerImageHeight).padding(start = 4.dp)),
                    Alignment.Center
                )
            }
        }
    }
    else
    {
        null
    }
    val onSelect = model.onSelect
    val onClick = if (onSelect != null)
    {
        // Clicking calls onSelect with the offer's id; with no callback, onClick stays null.
        OfferSelectAction(onSelect, model)
    }
    else
    {
        null
    }
    val mainContent: @Composable (Modifier) -> Unit = {
        val offer = model
        val isPreview = offer.isPreview
        var textColors = colors
        if (isPreview)
        {
            val themeColors = LocalColorScheme.current
            val highlight = themeColors.highlight
            val background = textColors.background
            val subtitleColor = textColors.subtitleColor
            val iconColor = textColors.iconColor
            textColors = CellColors(background, highlight, subtitleColor, iconColor)
        }
        val title = offer.title
        val showPreview = offer.isPreview
        val subtitle: String? = if (showPreview)
        {
            // A preview always shows this fixed message, whatever the vehicle fields hold.
            stringResource(R.string.booking_screen_booking_fee_message_preview)
        }
        else
        {
            val vehicleDetails = offer.vehicleDetails
            val vehicleType = offer.vehicleType
            // Both parts are formatted together; otherwise whichever one is present is shown alone
            if (vehicleDetails.isNotEmpty() && vehicleType.isNotEmpty())
            {
                stringResource(R.string.offer_list_vehicle_type_format, vehicleType, vehicleDetails)
            }
            else if (vehicleDetails.isNotEmpty())
            {
                vehicleDetails
            }
            else if (vehicleType.isNotEmpty())
            {
                vehicleType
            }
            else
            {
                null
            }
        }
        val message = MessageContent(title = title, subtitle = subtitle)
        val decoration: r2.i_2? = if (showPreview) r2.i_2.c else null
        CellText(
            Modifier.padding(horizontal = dimensionResource(R.dimen.padding_default)).then(it),
            message,
            textColors,
            decoration = decoration
        )
    }
    // Trailing content is passed through unchanged, so a null content leaves that slot empty.
    Cell(modifier, leadingContent, mainContent, content, shape = shape, onClick = onClick)
}

/**
 * Trailing content is the checkmark for this offer, and descendants are not merged into the card's
 * semantics node.
 */
@Composable
fun renderOfferCardWithSemantics(modifier: Modifier = Modifier, model: Offer) {
    val context = LocalContext.current
    val semanticsModifier: Modifier = modifier.then(Modifier.semantics(mergeDescendants = false) {
        contentDescription = model.accessibilityText(context)
    })
    val colors = LocalColorScheme.current
    val background = colors.surface
    val colors1 = LocalColorScheme.current
    val contentColor = colors1.onSurface
    renderOfferCard(semanticsModifier, model, CellColors(background, contentColor), content = {
        CheckmarkIcon(it, model)
    })
}

@Composable
fun renderOfferCardWithDefaults(modifier: Modifier = Modifier, model: Offer, colors: CellColors? = null, shape: f_2? = null) {
    // Explicit colors win; otherwise surface and onSurface from the theme are used, and the same
    // colors also drive the trailing text.
    val cellColors: CellColors = if (colors == null)
    {
        val colors0 = LocalColorScheme.current
        val background = colors0.surface
        val colors1 = LocalColorScheme.current
        val contentColor = colors1.onSurface
        CellColors(background, contentColor)
    }
    else
    {
        colors
    }
    val context = LocalContext.current
    val semanticsBlock: SemanticsPropertyReceiver.() -> Unit = {
        contentDescription = model.accessibilityText(context)
    }
    // Unlike the other wrappers, this semantics element is created with descendant merging
    // switched on.
    renderOfferCard(modifier.then(AppendedSemanticsElement(true, semanticsBlock)), model, cellColors, shape) {
        // The trailing slot shows the secondary title and subtitle, horizontally centered.
        val message = MessageContent(title = model.secondaryTitle, subtitle = model.secondarySubtitle)
        val alignment = Alignment.CenterHorizontally
        CellText(it, message, cellColors, horizontalAlignment = alignment, textAlign = r2.h_2(6))
    }
}

@Composable
fun renderEmptyOfferCard(modifier: Modifier = Modifier, model: Offer) {
    val context = LocalContext.current
    val semanticsModifier: Modifier = modifier.then(Modifier.semantics(mergeDescendants = false) {
        contentDescription = model.accessibilityText(context)
    })
    val colors = LocalColorScheme.current
    val background = colors.surface
    val colors1 = LocalColorScheme.current
    val contentColor = colors1.onSurface
    // An empty block, not null, is passed, so Cell receives trailing content that draws nothing.
    renderOfferCard(semanticsModifier, model, CellColors(background, contentColor), content = {})
}
