/*
 * Lays out a route as a column of address fields with a drawn timeline beside them.
 * RouteStopsStateContent flattens the pickup, via and destination states into one ordered list and
 * hands it to RouteStopsContent. That list drives two things: markers and connectors drawn in a
 * narrow Spacer, and one text field per stop in a Column. The Row's IntrinsicSize.Min height makes
 * the Spacer exactly as tall as the Column. The marker maths assumes the Column uses the same
 * spacing and equally tall fields, so changing either spacing misaligns dots and fields.
 */
package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.model.AddressInputFieldModel
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppColors

@Composable
fun RouteStopsContent(
    stops: List<AddressInputFieldModel>
) {
    val spacing = AppDimens.SpaceLargeAlt
    val dotColor = LocalAppColors.current.primaryVariant
    Row(
        modifier = Modifier
            .padding(horizontal = spacing)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.spacedBy(
            AppDimens.SpaceSmallAlt
        ),
        verticalAlignment = Alignment.Top
    ) {
        // Draws one dot per stop; stops are joined by a solid line when both
        // addresses are set and by a dashed line otherwise.
        Spacer(
            modifier = Modifier
                .width(AppDimens.SpaceSmallAlt2)
                .fillMaxHeight()
                .drawBehind {
                    val spacePx = spacing.toPx()
                    // With n stops there are n-1 gaps. For example, with a height of 300px,
                    // spacing of 20px and 3 stops: totalSpacing is 40, segment is (300-40)/3 ≈
                    // 86.7 and half ≈ 43.3.
                    val totalSpacing = spacePx * (stops.size - 1)
                    var segment = size.height - totalSpacing
                    segment /= stops.size.toFloat()
                    val half = segment / 2.0f
                    val yPositions = ArrayList<Offset>()
                    var index = 0
                    for (ignored in stops) {
                        // A slot's centre is all earlier gaps and slots plus half a slot; with the
                        // numbers above, index 1 gives 20 + 86.7 + 43.3 = 150.
                        val added = spacePx * index + (segment * index) + half
                        val centerY = Offset(
                            size.width / 2.0f,
                            added
                        )
                        // End stops get a filled dot at drawCircle's default radius, which is half
                        // the shorter side of the Spacer. Middle stops get a hollow 4dp ring with
                        // a 2dp stroke.
                        if (index == 0 || index == stops.size - 1) {
                            drawCircle(
                                color = dotColor,
                                center = centerY
                            )
                        } else {
                            drawCircle(
                                color = dotColor,
                                radius = 4.dp.toPx(),
                                center = centerY,
                                style = Stroke(width = 2.dp.toPx())
                            )
                        }
                        // Centres are kept so the second pass can join consecutive stops without
                        // repeating the maths.
                        yPositions.add(centerY)
                        index++
                    }
                    // On its first iteration this loop only records the previous stop, so n stops
                    // yield n-1 connectors.
                    var previousStop: AddressInputFieldModel? = null
                    var previousOffset: Offset? = null
                    var i = 0
                    for (offset in yPositions) {
                        val centerY = offset
                        if (previousStop != null && previousOffset != null) {
                            // Both ends are pulled in by half the Spacer's width, which leaves a
                            // small gap next to each marker.
                            val gap = AppDimens.SpaceSmallAlt2
                            val before = previousOffset
                            // The connector is solid only when both neighbouring stops have
                            // isAddressSet; if either is unset, it is dashed at 10px on and 10px
                            // off.
                            if (previousStop.isAddressSet && stops[i].isAddressSet) {
                                val from = before.copy(
                                    y = before.y + gap.toPx() / 2.0f
                                )
                                val to = centerY.copy(
                                    y = centerY.y - gap.toPx() / 2.0f
                                )
                                drawLine(
                                    color = dotColor,
                                    start = from,
                                    end = to,
                                    strokeWidth = 1.5.dp.toPx()
                                )
                            } else {
                                val from = before.copy(
                                    y = before.y + gap.toPx() / 2.0f
                                )
                                val to = centerY.copy(
                                    y = centerY.y - gap.toPx() / 2.0f
                                )
                                drawLine(
                                    color = dotColor,
                                    start = from,
                                    end = to,
                                    strokeWidth = 1.5.dp.toPx(),
                                    pathEffect = PathEffect.dashPathEffect(
                                        floatArrayOf(10.0f, 10.0f),
                                        0.0f
                                    )
                                )
                            }
                        }
                        // yPositions and stops share indices, so i refers to the same stop whose
                        // centre the first loop computed.
                        previousStop = stops[i]
                        previousOffset = centerY
                        i++
                    }
                }
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalAlignment = Alignment.Start
        ) {
            // Fields appear in list order, matching the top-to-bottom marker order.
            var i = 0
            while (i < stops.size) {
                val stop = stops[i]
                val state = stop.inputFieldModel
                FormInputTextFieldWithAction(
                    enabled = true,
                    model = state,
                    action = stop.action,
                    focusRequester = FocusRequester()
                )
                i++
            }
        }
    }
}

@Composable
fun RouteStopsStateContent(
    pickupState: MutableState<AddressInputFieldModel>,
    viasState: MutableState<List<AddressInputFieldModel>>,
    destinationState: MutableState<AddressInputFieldModel>,
) {
    // The order is pickup, the vias in their own order, then destination. So the list always has
    // at least two entries, and the first and last get the filled end dots.
    val stops = ArrayList<AddressInputFieldModel>()
    stops.add(pickupState.value)
    stops.addAll(viasState.value)
    stops.add(destinationState.value)
    RouteStopsContent(stops)
}
