/*
 * Composes a top-rounded card that holds only a status indicator, with no parameters or actions.
 */
package app.prebook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.components.StatusIndicator
import fi.taksitampere.mobile.R

@Composable
public fun showPrebookPreview() {
    Surface(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .wrapContentHeight(),
    ) {
        // Vertical padding from the shared large dimension resource matches the loading state of
        // the other prebook cards.
        StatusIndicator(
            modifier = Modifier
                .padding(vertical = dimensionResource(id = R.dimen.padding_large)),
        )
    }
}
