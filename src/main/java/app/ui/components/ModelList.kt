/*
 * Lays out OptionCellModel entries as one row of equally wide, clickable cells with thin vertical
 * dividers between them. For every cell, ModelList picks either ModelItem, with the icon above
 * centred text and the whole box clickable, or ModelTextButton, with the icon beside the text
 * inside a TextButton. Both variants draw the icon through ModelLabel, which shows the model's
 * badge on an IconContainer. Each cell calls its own model.onClick, so the row keeps no state of
 * its own.
 */
package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.di.KotlinBaseSingleton
import app.model.OptionCellModel
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalColorScheme
import fi.taksitampere.mobile.R

@Composable
fun ModelItem(model: OptionCellModel, modifier: Modifier = Modifier) {
    // clickable is chained on the outer box, so the whole weighted area, including the inner
    // padding, triggers onClick.
    Box(
        modifier = modifier.clickable(onClick = model.onClick),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.padding_xxsmall)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ModelLabel(model)
            Text(
                text = model.text,
                color = LocalColorScheme.current.secondaryVariant,
                textAlign = TextAlign.Center,
                style = AppTextStyles.displayTypography.subHead
            )
        }
    }
}

@Composable
fun ModelLabel(model: OptionCellModel) {
    // model.badge is shown on the icon container.
    IconContainer(
        modifier = Modifier.padding(AppDimens.SpaceGlobal),
        backgroundColor = MaterialTheme.colors.surface,
        badge = model.badge
    ) {
        Icon(
            painter = painterResource(model.resourceId),
            contentDescription = "",
            modifier = Modifier.size(AppDimens.IconSize),
            tint = LocalColorScheme.current.border
        )
    }
}

@Composable
fun ModelTextButton(model: OptionCellModel, modifier: Modifier = Modifier) {
    // TextButton places its content in a row, so the label and the text sit side by side rather
    // than stacked.
    TextButton(onClick = model.onClick, modifier = modifier) {
        ModelLabel(model)
        Spacer(Modifier.width(AppDimens.SpaceXsAlt1))
        Text(
            text = model.text,
            color = LocalColorScheme.current.secondaryVariant,
            style = AppTextStyles.displayTypography.subHead
        )
    }
}

@Composable
fun ModelList(
    modifier: Modifier = Modifier,
    models: List<OptionCellModel>,
    useTextButton: Boolean = false
) {
    // An empty list draws nothing at all, and this check also keeps the weight division below from
    // running with a size of zero.
    if (models.isNotEmpty()) {
        // IntrinsicSize.Min sets the row height to the tallest cell's minimum intrinsic height.
        // This gives the dividers' fillMaxHeight a bounded height that matches the cells, instead
        // of the full height available.
        Row(
            modifier = KotlinBaseSingleton.navigationPadding(modifier)
                .fillMaxWidth()
                .height(IntrinsicSize.Min)
        ) {
            // Weights are relative, so with 4 models each cell gets 0.25 and an equal share. The
            // 1dp dividers have no weight and are measured first, so the cells split the remaining
            // width.
            val weight = 1f / models.size

            models.forEachIndexed { index, model ->
                val hasDivider = index < models.size - 1
                if (useTextButton) {
                    ModelTextButton(model, Modifier.weight(weight))
                } else {
                    ModelItem(model, Modifier.weight(weight))
                }

                // Vertical separator between neighbouring items
                if (hasDivider) {
                    // fillMaxHeight with a 1dp width turns the Divider into a vertical line that
                    // spans the row's intrinsic height.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp),
                        color = LocalColorScheme.current.divider
                    )
                }
            }
        }
    }
}
