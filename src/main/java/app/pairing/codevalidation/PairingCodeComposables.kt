/*
 * Holds two stateless composable lambdas as singleton values, so every caller that passes them as
 * slot content refers to the same instance.
 */
package app.pairing.codevalidation

import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

/**
 * Composable lambdas for the pairing code field label and the pairing icon.
 */
object PairingCodeComposables {
    /**
     * Shows the localized pair_pay_code_field_input string resource as plain text.
     */
    val fieldInputComposable: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.pair_pay_code_field_input)
        )
    }
    /**
     * The null contentDescription makes accessibility services treat the icon as decorative.
     */
    val pairingIconComposable: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = R.drawable.ic_pairing
            ),
            contentDescription = null
        )
    }
}
