/*
 * Supplies the content that Loading places in its surface: a status indicator padded vertically by
 * the large padding dimension from resources, kept as a composable lambda in an object.
 */
package app.prebook.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import fi.taksitampere.mobile.R
import app.ui.components.StatusIndicator

object PaddedComposables {
    /**
     * Progress indicator with vertical padding, shown inside [Loading].
     */
    val paddedContent: @Composable () -> Unit = {
        StatusIndicator(modifier = Modifier.padding(
                vertical = dimensionResource(R.dimen.padding_large)))
    }
}
