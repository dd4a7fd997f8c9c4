/*
 * Shared button-content lambdas that render the localized OK and cancel labels as Text inside a
 * button row.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import fi.taksitampere.mobile.R
import androidx.compose.ui.res.stringResource

object DialogButtons {
    val okButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_button_ok))
    }

    val cancelButton: @Composable RowScope.() -> Unit = {
        Text(stringResource(R.string.dialog_button_cancel))
    }
}
