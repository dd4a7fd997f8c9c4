/*
 * Draws the payment method list from two view model LiveData streams, the rows and the loading
 * flag. User taps go back either to the view model or to callbacks the rows carry. Back calls
 * requestDismiss, a method row or its radio button calls the cell's onItemSelected with the cell's
 * id, and a menu icon or an action row calls its own onClick. PaymentMethodsListScreen lays out
 * the bar and picks between the progress indicator and the list; PaymentMethodListRow draws a
 * single row according to its type.
 */
package paymentmethods

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.payment.methods2.PaymentMethodActionModel
import app.payment.methods2.PaymentMethodItemModel
import app.payment.methods2.PaymentMethodListItem
import app.payment.methods2.PaymentMethodListViewModel
import app.ui.list.SectionHeaderItem
import fi.taksitampere.mobile.R

/**
 * The payment method list: a bar with the title and a back button, then the rows the view model
 * lists (section headers, the methods with the selected one marked, the add card action), or a
 * progress indicator while the methods load.
 */
@Composable
fun PaymentMethodsListScreen(viewModel: PaymentMethodListViewModel) {
    // These initial values hold until the LiveData emits: an empty list and not loading, so the
    // first frame shows an empty list, not the progress indicator.
    val items by viewModel.paymentMethodListLiveData.observeAsState(emptyList())
    val isLoading by viewModel.loadingState.observeAsState(false)

    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = { viewModel.requestDismiss() }) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = stringResource(R.string.payment_methods_screen_back),
                )
            }
            Text(
                text = stringResource(R.string.payment_methods_screen_title),
                style = MaterialTheme.typography.h6,
            )
        }
        // While loading, the indicator takes the place of the list instead of covering it, so rows
        // that are already loaded stay hidden until loading ends.
        if (isLoading) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        } else {
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // No key is given, so rows are identified by their position.
                items(items) { item -> PaymentMethodListRow(item) }
            }
        }
    }
}

/**
 * Draws one row matched by the item's type; an item that matches none of the three branches draws
 * nothing.
 */
@Composable
fun PaymentMethodListRow(item: PaymentMethodListItem) {
    when (item) {
        is SectionHeaderItem -> Row(
            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 20.dp, bottom = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(text = item.header, style = MaterialTheme.typography.subtitle2, fontWeight = FontWeight.Bold)
            // The second header text appears only when the field is non-null, and SpaceBetween
            // pushes it to the row's far end.
            item.supografia?.let { Text(text = it, style = MaterialTheme.typography.caption) }
        }

        is PaymentMethodItemModel -> {
            val cell = item.cellModel
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { cell.onItemSelected(cell.id) }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no icon, the text column starts at the row's start; no placeholder takes
                // the icon's place.
                cell.icon?.let {
                    Image(
                        painter = painterResource(it.icon),
                        contentDescription = it.contentDescription,
                        modifier = Modifier.size(32.dp),
                    )
                }
                // weight(1f) gives the texts all the width left after the icon, radio button and
                // menu, which pushes those to the row's edges.
                Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    // A null title is shown as an empty text.
                    Text(text = cell.title.orEmpty(), style = MaterialTheme.typography.body1)
                    // Only the non-null parts are joined, and the caption is left out when all
                    // three are null. For example, right text "A" and note "B" with no expiry give
                    // "A · B".
                    listOfNotNull(cell.rightText, cell.expiryDateText, cell.note)
                        .takeIf { it.isNotEmpty() }
                        ?.let { Text(text = it.joinToString(" · "), style = MaterialTheme.typography.caption) }
                }
                // The radio button and a tap anywhere on the row both call onItemSelected with the
                // cell's id, so selection works the same either way. The checked state comes only
                // from item.isSelected.
                RadioButton(selected = item.isSelected, onClick = { cell.onItemSelected(cell.id) })
                // The menu button appears only for cells that have a menuIcon; when its onClick is
                // null, tapping it does nothing.
                cell.menuIcon?.let { menu ->
                    IconButton(onClick = { menu.onClick?.invoke() }) {
                        Icon(painter = painterResource(menu.icon), contentDescription = menu.contentDescription)
                    }
                }
            }
        }

        is PaymentMethodActionModel -> Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = item.onClick != null) { item.onClick?.invoke() }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The action row is clickable only when it has an onClick. Its icon is drawn only when
            // given and is decorative with no description, so the text alone names the action.
            item.icon?.let {
                Icon(painter = painterResource(it), contentDescription = null, modifier = Modifier.size(24.dp))
            }
            Text(text = item.text, modifier = Modifier.padding(start = 12.dp), style = MaterialTheme.typography.body1)
        }
    }
}
