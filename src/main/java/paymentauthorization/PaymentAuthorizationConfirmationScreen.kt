/*
 * Shows a fixed message built only from resources. It takes no parameters and holds no state, so
 * every composition draws the same icon and the same two texts.
 */
package paymentauthorization

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import fi.taksitampere.mobile.R

/**
 * The payment authorization confirmation: a check mark with the title and subtitle that the
 * payment was authorized, centred in the booking screen's sheet (which is as tall as its content).
 */
@Composable
fun PaymentAuthorizationConfirmationScreen() {
    // The column is composed inside AppTheme, and both texts read their MaterialTheme styles under
    // it.
    AppTheme {
        Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null contentDescription makes accessibility services skip the image; the two texts
            // carry the message.
            Image(
                painter = painterResource(R.drawable.ic_check),
                contentDescription = null,
                modifier = Modifier.size(48.dp),
            )
            // The column has no spacers, so the top paddings of 16 and 8 dp are what separate the
            // icon, the title and the subtitle.
            Text(
                text = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_title),
                style = MaterialTheme.typography.h6,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 16.dp),
            )
            Text(
                text = stringResource(R.string.elnoVia_payment_authorization_confirmation_screen_subitlte),
                style = MaterialTheme.typography.body2,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(top = 8.dp),
            )
        }
    }
}
