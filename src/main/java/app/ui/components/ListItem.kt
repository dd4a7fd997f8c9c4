/*
 * Renders one payment-method row in Compose: optional icons, a title and description cell, a
 * selection mark and an optional subtitle, plus a delete action revealed beside it. A remembered
 * expanded flag drives an animated weight from 0 to 1. That weight widens the delete box at the
 * right edge and shifts the row content left by the same number of dp, so the box looks uncovered.
 * The small delete icon sets the flag, the uncovered box then calls onSelected, and taps on the
 * row itself go to onClick.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.payment.methods2.PaymentMethodItemModel
import app.ui.cell.CellModel
import app.ui.theme.AppColors
import app.ui.theme.AppDimens
import fi.taksitampere.mobile.R

// Width in dp of the delete action uncovered next to the row
val actionWidth: Float = 100f

/**
 * iconTint is handed straight to ColorMatrix, which expects 20 floats; null leaves the icon
 * untinted. lines caps the title and description lines in SimpleCell.
 */
@Composable
fun Content(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
    colors: SimpleCellColors = AppColors.primaryColor(),
    iconTint: FloatArray? = null,
    lines: Int = 1,
    selectable: Boolean = false,
    onClick: (() -> Unit)? = null,
    onSelected: (() -> Unit)? = null
) {
    // The flag is remembered per row, so each row keeps its own state across recompositions.
    val expanded = remember { mutableStateOf(false) }
    val dragWeight = if (expanded.value) 1f else 0f
    // The value animates toward the target, so widths derived from it grow smoothly. For example,
    // halfway through, 0.5 gives a 50dp box and a -50dp offset.
    val animatedWeight by animateFloatAsState(targetValue = dragWeight)

    Box(
        modifier = modifier
            .clickable {
                // onClick runs only when the model carries a tap handler. Tapping the row does not
                // invoke onTap itself.
                when {
                    model.cellModel.onTap != null -> onClick?.invoke()
                }
            }
            .height(IntrinsicSize.Min)
            .clipToBounds()
    ) {
        // The delete box is composed only while expanded. Before that, the content fills the row
        // and nothing sits behind it.
        if (expanded.value) {
            // Aligned to the end and sized to the row's intrinsic minimum height. With
            // clipToBounds, it never grows the row.
            Box(
                modifier = Modifier
                    .clickable {
                        onSelected?.invoke()
                    }
                    .align(Alignment.CenterEnd)
                    .fillMaxHeight()
                    .width((animatedWeight * actionWidth).dp)
                    .background(AppColors.DeleteBackground),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(R.string.generic_delete),
                    modifier = Modifier.padding(AppDimens.SpaceMedium),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )
            }
        }

        // Slides the row content left to uncover the delete action
        val offsetDP = if (expanded.value) (animatedWeight * -actionWidth).dp else 0.dp

        // Shifted by offsetDP, not resized. It keeps full width and slides partly out of the
        // clipped Box.
        Column(
            Modifier
                .offset(x = offsetDP)
                .fillMaxWidth()
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = AppDimens.SpaceMedium),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The trash icon needs both selectable mode and a delete handler on the model.
                    // If either is missing, the row cannot expand.
                    if (selectable && model.cellModel.onDelete != null) {
                        Image(
                            painter = painterResource(R.drawable.ic_delete),
                            contentDescription = null,
                            modifier = Modifier.clickable {
                                // This is the only place the row is expanded. It starts the weight
                                // animation from 0 to 1.
                                expanded.value = true
                            }
                        )
                        Spacer(Modifier.width(AppDimens.SpaceSmall))
                    }

                    // Icon is optional. A missing icon drops the image but keeps the spacer that
                    // follows.
                    model.cellModel.icon?.let {
                        Image(
                            painter = painterResource(it.resId),
                            contentDescription = null,
                            modifier = Modifier.width(AppDimens.IconSize),
                            contentScale = ContentScale.Fit,
                            colorFilter = iconTint?.let { matrix -> ColorFilter.colorMatrix(ColorMatrix(matrix)) }
                        )
                    }
                }

                Spacer(Modifier.width(AppDimens.SpaceSmall))

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = AppDimens.SpaceSmall),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Only title and description are copied into a fresh CellModel. The icon and
                    // subtitle are drawn by this function instead.
                    SimpleCell(
                        model = CellModel(
                            title = model.cellModel.title,
                            description = model.cellModel.description
                        ),
                        colors = colors,
                        maxLines = lines
                    )

                    // In selectable mode an empty circle or a confirm mark always shows. Otherwise
                    // a confirm mark shows only for the selected item, and nothing for the rest.
                    if (selectable) {
                        Image(
                            painter = painterResource(if (!model.selected) R.drawable.ic_empty_circle else R.drawable.ic_confirm),
                            contentDescription = null,
                            modifier = Modifier.padding(end = AppDimens.IconEndPadding)
                        )
                    } else if (model.selected) {
                        Image(
                            painter = painterResource(R.drawable.ic_confirm),
                            contentDescription = null,
                            modifier = Modifier.padding(end = AppDimens.IconEndPadding)
                        )
                    }
                }
            }

            // A subtitle sits below the main row, outside the padded Row. It still moves with the
            // column's offset.
            model.cellModel.subtitle?.also {
                Spacer(Modifier.height(AppDimens.SpaceSmall))
                SubtitleText(text = it)
            }
        }
    }
}
