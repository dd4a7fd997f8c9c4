/*
 * Holds four composable lambdas: two show resource strings and two show drawable icons. As object
 * properties they are created once and shared by every caller that passes them as slot content.
 */
package pairing.finalization

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import fi.taksitampere.mobile.R

/** Composable icon and text lambdas. */
public object PairingComposables {
    public val destinationTextLambda: @Composable () -> Unit =
        {
            Text(text = stringResource(R.string.pair_pay_destination_field_input))
        }
    /**
     * A null contentDescription marks the icon as decorative, so accessibility services do not
     * announce it.
     */
    public val destinationIconLambda: @Composable () -> Unit =
        {
            Icon(painter = painterResource(R.drawable.ic_destination), contentDescription = null)
        }
    public val paymentMethodsTitleLambda: @Composable () -> Unit =
        {
            Text(text = stringResource(R.string.payment_methods_screen_title))
        }
    public val arrowDownIconLambda: @Composable () -> Unit =
        {
            Icon(painter = painterResource(R.drawable.ic_arrow_down), contentDescription = null)
        }
}
