/*
 * Renders a payment breakdown as a column of label/value rows, with an underlined link under
 * flagged rows that opens a dialog explaining fees. FeeScreenContent draws each detail through
 * FeeRow; the link sets a remembered flag, and while it is true a TitledDialog shows the fee list
 * through FeeItems.
 */
package app.ixdario

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import app.fees.FeeMessage
import app.norvatix.ui.TitledDialog
import app.norvatix.ui.titleText
import app.ui.components.PaymentDetailModel
import app.ui.theme.LocalColorScheme as LocalColor
import app.ui.theme.AppDimens.SpaceSmallAlt3
import app.ui.theme.AppDimens.SpaceXsAlt2
import app.ui.theme.boldStyles as boldTypography
import app.ui.theme.lightStyles as displayTypography
import fi.taksitampere.mobile.R

/**
 * Both lists may be null: null details give an empty column, and null fees still let the link open
 * a dialog whose body is empty.
 */
@Composable
fun FeeScreenContent(details: List<PaymentDetailModel>?, fees: List<FeeMessage>? = null) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        details?.forEach { detailModel ->
            FeeRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = SpaceSmallAlt3),
                name = detailModel.name,
                value = detailModel.value,
                bold = detailModel.bold
            )

            if (detailModel.howFeesWorkVisible) {
                // Remembered inside the loop, so each flagged row keeps its own flag across
                // recompositions; it starts false, so no dialog shows on first draw.
                var showFeesDialog by remember { mutableStateOf(false) }
                Text(
                    text = stringResource(id = R.string.receipt_detail_how_fees_work_row),
                    modifier = Modifier.clickable {
                        showFeesDialog = true
                    },
                    style = displayTypography.heading4,
                    color = LocalColor.current.primaryText,
                    textDecoration = TextDecoration.Underline
                )

                if (showFeesDialog) {
                    // The dialog writes the flag through setShowDialog; once it passes false, the
                    // next recomposition drops the dialog.
                    TitledDialog(
                        title = stringResource(id = R.string.how_fees_work_box_header),
                        setShowDialog = {
                            showFeesDialog = it
                        }) {
                        FeeItems(fees)
                    }
                }
            }
        }
    }
}

/**
 * Lays out one label and value on a single line; bold switches both texts between the light and
 * the bold heading4 style together.
 */
@Composable
fun FeeRow(
    modifier: Modifier = Modifier,
    name: String,
    value: String,
    bold: Boolean = false
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // As the only weighted child, the label gets the width left after the value and spacer are
        // measured, so a long label is ellipsized rather than pushing the value.
        Text(
            text = name,
            modifier = Modifier
                .weight(0.7f),
            color = LocalColor.current.primaryVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = when (!bold) {
                // True here means bold is false, so plain rows use the light style.
                true -> displayTypography.heading4
                false -> boldTypography.heading4
            }
        )
        Spacer(modifier = Modifier.width(SpaceXsAlt2))
        Text(
            text = value,
            modifier = Modifier,
            textAlign = TextAlign.End,
            color = LocalColor.current.primaryVariant,
            maxLines = 1,
            style = when (!bold) {
                true -> displayTypography.heading4
                false -> boldTypography.heading4
            }
        )
    }
}

/**
 * Draws each fee message in list order as a title with its description; a null or empty list draws
 * nothing.
 */
@Composable
fun FeeItems(fees: List<FeeMessage>?) {
    fees?.forEach { feeMessage ->
        titleText(
            title = feeMessage.title,
            text = feeMessage.description
        )
    }
}
