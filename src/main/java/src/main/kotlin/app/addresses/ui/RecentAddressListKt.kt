/*
 * Shows address rows from LiveData as a vertical lazy list, each row an icon followed by one line
 * of text. RecentAddressList observes the LiveData as Compose state and passes each new snapshot
 * to RecentAddressListContent. That builds one RecentAddressItem per element, in list order.
 */
package app.addresses.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.LiveData
import app.model.ListItemActionModel
import app.model.ListItemActionType
import app.ui.theme.AppDimens
import app.ui.theme.AppTextStyles
import app.ui.theme.LocalAppColors as LocalAppColorScheme

/**
 * Composable list of all recent addresses.
 */
@Composable
fun RecentAddressList(
    liveData: LiveData<List<ListItemActionModel>>
) {
    // Starts from an empty list, so nothing is drawn before the LiveData has a value; each later
    // value triggers recomposition.
    val list = liveData.observeAsState(emptyList()).value

    RecentAddressListContent(
        list = list
    )
}

@Composable
private fun RecentAddressListContent(
    list: List<ListItemActionModel>,
) {
    LazyColumn(
        modifier = Modifier.padding(
            top = AppDimens.SpaceMediumAlt2,
            bottom = AppDimens.SpaceThirtySix
        )
    ) {
        // Rows are produced by index, so list[index] always matches the current snapshot's size.
        items(list.size) { index ->
            RecentAddressItem(
                item = list[index]
            )
        }
    }
}

@Composable
private fun RecentAddressItem(
    item: ListItemActionModel
) {
    // Theme colours from the composition local, used for both the icon tint and the text colour.
    val colors = LocalAppColorScheme.current
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Every row runs its own click action.
                item.onClick()
            }
            .padding(
                horizontal = AppDimens.SpaceThirtySix,
                vertical = AppDimens.SpaceLargeAlt
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // This when is used as a value with no else branch, so it must cover every
        // ListItemActionType; adding a type requires a branch here. Today EDIT and DELETE both use
        // primaryText.
        val tint = when (item.type) {
            ListItemActionType.EDIT, ListItemActionType.DELETE -> colors.primaryText
        }

        Icon(
            painter = painterResource(item.icon.icon),
            contentDescription = "",
            modifier = Modifier.padding(
                end = AppDimens.SpaceMediumAlt2
            ),
            tint = tint
        )

        // An address too long for one line is cut off and ends in an ellipsis.
        Text(
            text = item.text,
            color = colors.primaryVariant,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTextStyles.headingTypography.heading4
        )
    }
}
