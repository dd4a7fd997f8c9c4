/*
 * Renders the Compose content of map markers and the helpers that place them on the map.
 * mapMarkerContent picks the renderer from the model's type: an address marker becomes an animated
 * info card, and a via marker becomes a numbered circle. The info card stacks a type icon above or
 * below a speech-bubble button, depending on the marker direction. Inside the bubble is either a
 * "pickup not found" message for plus-code markers, or a row with the chip badge, the address text
 * and a chevron. anchorForDirection gives the anchor that matches that stacking, and
 * createBitmapDescriptor turns a drawable resource into a Google Maps marker icon.
 */
package app.map.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme as Material3Theme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.toBitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.belronex.passengerapp.presentation.screens.bookingactivity.BookingActivity
import app.map.chip.MapMarkerChip
import app.map.model.AddressMapMarkerModel
import app.map.model.MapMarker
import app.map.model.MapMarkerChipEtaModel
import app.map.model.MapMarkerChipPrebookingModel
import app.map.model.MarkerDirection
import app.map.model.MarkerType
import app.map.model.ViaMapMarkerModel
import app.ui.components.ContentColumn
import app.ui.components.LoadingAnimation
import app.ui.components.MinAmountText
import app.ui.theme.AppDimens
import app.ui.theme.AppShapes
import app.ui.theme.AppTheme
import app.ui.theme.scaledTextStyle
import app.ui2.dpToPx
import fi.taksitampere.mobile.R

@Composable
fun AnimatedInfoCard(model: AddressMapMarkerModel) {
    AnimatedVisibility(
        visible = model.isVisible,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Content is emitted only while model.isVisible is true.
        if (model.isVisible) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The direction places the type icon on one side of the bubble: TOP puts it above
                // here, and BOTTOM puts it below at the end of the column. Each marker therefore
                // draws the icon exactly once.
                if (model.direction == MarkerDirection.TOP) {
                    markerTypeIcon(type = model.type)
                }
                // Location-only markers show just the type icon, with no bubble.
                if (!model.isLocationOnly) {
                    // When model.onClick is null the button still renders but does nothing on
                    // click, and ChevronButton then hides the chevron.
                    Button(
                        onClick = model.onClick?.onClick ?: {},
                        colors = ButtonDefaults.buttonColors(backgroundColor = MaterialTheme.colors.surface),
                        elevation = ButtonDefaults.elevation(),
                        contentPadding = PaddingValues(0.dp),
                        shape = if (model.isGooglePlusCode) {
                            // Plus-code markers show the not-found message instead of the chip
                            // row, so the start corners are never rounded for a hole.
                            speechBubbleShape(hasHoles = false, direction = model.direction)
                        } else {
                            // The start corners are fully rounded only when the chip badge is
                            // actually shown.
                            speechBubbleShape(hasHoles = model.chip.isShown, direction = model.direction)
                        },
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = 2.dp,
                            end = 2.dp,
                            bottom = dimensionResource(R.dimen.padding_default),
                        ),
                    ) {
                        mapMarkerSwitch(model = model)
                    }
                }
                if (model.direction == MarkerDirection.BOTTOM) {
                    markerTypeIcon(type = model.type)
                }
            }
        }
    }
}

@Composable
private fun AddressSection(modifier: Modifier, label: String, type: MarkerType, isLoading: Boolean) {
    Column(
        modifier = modifier
            .padding(horizontal = dimensionResource(R.dimen.padding_small))
            .height(AppDimens.addressSectionHeight),
        verticalArrangement = Arrangement.Center,
    ) {
        // The heading comes from the marker type and is uppercased. The when covers all three
        // types, so every marker gets a heading.
        val address = when (type) {
            MarkerType.PICKUP -> stringResource(R.string.pickup_address_title)
            MarkerType.DESTINATION -> stringResource(R.string.destination_address_title)
            MarkerType.JOB_NEARBY -> stringResource(R.string.job_nearby_marker_text)
        }
            .uppercase()

        Text(
            text = address,
            modifier = Modifier.padding(bottom = dimensionResource(R.dimen.padding_xxsmall)),
            color = AppTheme.colors.secondaryText,
            maxLines = 1,
            style = AppTheme.typography.bold.caption.scaledTextStyle(),
        )

        // The loading animation sits in a box with the same addressTextWidth as the label, so the
        // row keeps its width when loading toggles.
        AnimatedContent(targetState = isLoading) { loading ->
            if (!loading) {
                Text(
                    text = label,
                    modifier = Modifier.width(AppDimens.addressTextWidth),
                    color = AppTheme.colors.primaryText,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bold.body.scaledTextStyle(),
                )
            } else {
                Box(
                    modifier = Modifier
                        .width(AppDimens.addressTextWidth)
                        .padding(2.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    LoadingAnimation(size = 8f)
                }
            }
        }
    }
}

@Composable
private fun ChevronButton(modifier: Modifier, onClick: (() -> Unit)?) {
    // Only shown when the marker is clickable; the click itself is handled by the enclosing button.
    if (onClick != null) {
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            modifier = modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            tint = AppTheme.colors.iconTint,
        )
    }
}

/**
 * Nothing is drawn unless the chip is shown. The AnimatedContent lambda does not read its state,
 * so a change of visible only replays the transition over the same chip content.
 */
@Composable
private fun StatusBadge(model: MapMarkerChip, modifier: Modifier = Modifier, visible: Boolean = false) {
    if (model.isShown) {
        ContentColumn(modifier) {
            AnimatedContent(targetState = visible, label = "") {
                // A chip of any other type draws nothing inside the badge.
                when (model) {
                    is MapMarkerChipEtaModel -> mapPin(model = model)
                    is MapMarkerChipPrebookingModel -> simpleMarker(model = model)
                }
            }
        }
    }
}

@Composable
private fun drawableIcon(iconRes: Int) {
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(AppDimens.markerIconSize),
        tint = MaterialTheme.colors.onPrimary,
    )
}

@Composable
fun markerTypeIcon(type: MarkerType) {
    // Theme colors are read here in composition because the Canvas draw lambda is not composable
    // and cannot read MaterialTheme.
    val iconTintPrimary = MaterialTheme.colors.primary
    val outlineColor = Material3Theme.colorScheme.outline

    when (type) {
        MarkerType.PICKUP -> {
            // Later circles paint over earlier ones, and a stroke is centred on its radius. The
            // white 3dp ring at 9dp covers 7.5 to 10.5dp. The 1dp outline at 10dp covers 9.5 to
            // 10.5dp, which is the white ring's outer edge. The solid 5dp dot sits inside both.
            Canvas(modifier = Modifier.size(24.dp)) {
                drawCircle(
                    color = Color.White,
                    radius = 9.dpToPx(),
                    center = center,
                    style = Stroke(width = 3.dpToPx()),
                )
                drawCircle(
                    color = outlineColor,
                    radius = 10.dpToPx(),
                    center = center,
                    style = Stroke(width = 1.dpToPx()),
                )
                drawCircle(
                    color = iconTintPrimary,
                    radius = 5.dpToPx(),
                    center = center,
                )
            }
        }
        MarkerType.DESTINATION -> {
            // The Box has no content, so drawBehind draws the whole marker. Its 12dp disc exactly
            // fills the 24dp box.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .drawBehind(PinShadowDrawer)
            )
        }
        MarkerType.JOB_NEARBY -> {
            Row {
                // A small dot is pinned to the top of the row, beside a fixed 110dp label on a
                // rounded surface.
                Icon(
                    painter = painterResource(R.drawable.nearby_job_marker),
                    contentDescription = null,
                    modifier = Modifier
                        .size(8.dp)
                        .align(Alignment.Top),
                    tint = iconTintPrimary,
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = stringResource(R.string.job_nearby_marker_text),
                    modifier = Modifier
                        .width(110.dp)
                        .clip(AppShapes.rounded.medium)
                        .background(MaterialTheme.colors.surface)
                        .padding(
                            horizontal = AppDimens.nearbyLabelHorizontalPadding,
                            vertical = AppDimens.nearbyLabelVerticalPadding,
                        ),
                    color = MaterialTheme.colors.onSurface,
                    style = AppTheme.typography.bold.body.scaledTextStyle(),
                )
            }
        }
    }
}

@Composable
private fun pickupNotFoundMessage() {
    Column(
        modifier = Modifier.padding(AppDimens.pickupNotFoundPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.pickup_address_not_found_title),
            color = AppTheme.colors.textTitle,
            style = AppTheme.typography.bold.title,
        )
        Text(
            text = stringResource(R.string.pickup_address_not_found_message),
            color = AppTheme.colors.primaryText,
            style = AppTheme.typography.regular.bodySmall,
        )
    }
}

@Composable
fun mapMarkerContent(model: MapMarker) {
    // Any other MapMarker subtype renders nothing.
    when {
        model is AddressMapMarkerModel -> AnimatedInfoCard(model = model)
        model is ViaMapMarkerModel -> locationLabel(model = model)
    }
}

@Composable
private fun markerInfo(model: AddressMapMarkerModel) {
    // The same isLoading flag drives both the badge transition and the address placeholder, so
    // both change together.
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        StatusBadge(
            model = model.chip,
            visible = model.isLoading,
        )
        AddressSection(
            modifier = Modifier,
            label = model.description,
            type = model.type,
            isLoading = model.isLoading,
        )
        ChevronButton(
            modifier = Modifier,
            onClick = model.onClick?.onClick,
        )
    }
}

@Composable
fun locationLabel(model: ViaMapMarkerModel) {
    // A filled primary circle with a border, showing the via stop's number centred inside it.
    Box(
        modifier = Modifier
            .background(color = MaterialTheme.colors.primary, shape = CircleShape)
            .size(AppDimens.viaMarkerSize)
            .border(
                width = AppDimens.viaMarkerBorderWidth,
                color = AppTheme.colors.border,
                shape = CircleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = model.number.toString(),
            color = MaterialTheme.colors.onPrimary,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bold.body,
        )
    }
}

@Composable
private fun mapPin(model: MapMarkerChipEtaModel) {
    // Copying eta into a local lets the null check smart-cast it. A known eta is shown as text,
    // and otherwise a pin icon is shown.
    val eta = model.eta
    if (eta != null) {
        MinAmountText(eta)
    } else {
        drawableIcon(iconRes = R.drawable.ic_map_pin)
    }
}

@Composable
private fun simpleMarker(model: MapMarkerChipPrebookingModel) {
    drawableIcon(iconRes = model.icon)
}

@Composable
private fun mapMarkerSwitch(model: AddressMapMarkerModel) {
    // A plus-code address cannot be shown as a pickup, so the bubble shows the not-found message
    // instead of address details.
    if (model.isGooglePlusCode) {
        pickupNotFoundMessage()
    } else {
        markerInfo(model = model)
    }
}

/**
 * Bubble shape of the marker card; the start corners become fully rounded when [hasHoles] is set.
 */
@Composable
private fun speechBubbleShape(
    hasHoles: Boolean,
    direction: MarkerDirection
): SpeechBubbleShape {
    // CornerSize(50) is 50 percent of the shape size, which turns the start corners into
    // half-circle ends. The start corners come from AppTheme.shapes and the end corners from
    // MaterialTheme.shapes.
    val topLeftRadius = if (hasHoles) CornerSize(50) else AppTheme.shapes.small.topStart
    val bottomleftRadius = if (hasHoles) CornerSize(50) else AppTheme.shapes.small.bottomStart
    val topRightRadius = MaterialTheme.shapes.small.topEnd
    val bottomRightRadius = MaterialTheme.shapes.small.bottomEnd
    // SpeechBubbleShape takes the tail size in pixels, so the dp value is converted with the
    // current density. Reading LocalDensity is why this function must run in composition.
    val tailHeight = with(LocalDensity.current) { AppDimens.bubbleTailHeight.toPx() }

    // The tail is flipped for TOP markers, whose type icon is drawn above the bubble.
    return SpeechBubbleShape(
        topStart = topLeftRadius,
        topEnd = topRightRadius,
        bottomEnd = bottomRightRadius,
        bottomStart = bottomleftRadius,
        tailSize = tailHeight,
        tailFlipped = direction == MarkerDirection.TOP,
    )
}

/**
 * Returns null when the drawable cannot be loaded. Otherwise the drawable is rasterised at its
 * intrinsic size with no theme applied.
 */
fun createBitmapDescriptor(resId: Int, activity: BookingActivity): BitmapDescriptor? {
    val resources = activity.resources
    return ResourcesCompat.getDrawable(resources, resId, null)?.let { drawable ->
        drawable.toBitmap()
    }?.let { bitmap ->
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }
}

/**
 * The pair is the anchor as fractions of the marker image's width and height. TOP gives (0.5,
 * 0.1), which puts the map point at the horizontal centre, 10% down from the top where the type
 * icon sits. BOTTOM gives (0.5, 0.9), which puts it near the bottom icon.
 */
fun anchorForDirection(mapMarkerModelDirection: MarkerDirection): Pair<Float, Float> {
    return when (mapMarkerModelDirection) {
        MarkerDirection.TOP -> Pair(0.5f, 0.1f)
        MarkerDirection.BOTTOM -> Pair(0.5f, 0.9f)
    }
}
