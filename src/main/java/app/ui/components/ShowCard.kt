package app.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.payment.methods2.PaymentMethodItemModel

/**
 * A payment method cell (the chosen method on a form): its title, note and expiry; tapping it
 * calls the cell's selection callback with its id.
 */
@Composable
fun showCard(
    modifier: Modifier = Modifier,
    model: PaymentMethodItemModel,
) {
    val cell = model.cellModel
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable { cell.onItemSelected(cell.id) }
            .padding(vertical = 12.dp),
    ) {
        Text(text = cell.title.orEmpty(), style = MaterialTheme.typography.body1)
        listOfNotNull(cell.note, cell.expiryDateText, cell.rightText).forEach {
            Text(text = it, style = MaterialTheme.typography.caption)
        }
    }
}
