/*
 * Supplies the placeholder composable for the tip field, which shows the localized custom tip
 * input string.
 */
package app.dallelor.custominput

import androidx.compose.runtime.Composable
import androidx.compose.material.Text
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

object CustomTipInputComposables {
    val hintComposable = @Composable {
        Text(text = stringResource(R.string.elnoVia_screen_custom_tip_input))
    }
}
