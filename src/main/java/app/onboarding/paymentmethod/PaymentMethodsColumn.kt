package app.onboarding.paymentmethod

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.model.PrimaryButtonModel
import app.ui.components.PrimaryButton
import app.ui.theme.AppDimens
import fi.taksitampere.mobile.R
import message.MessageContent

/**
 * The onboarding payment screen's body: its title, the methods to choose from (the add-card row
 * last) and the skip button under them; the rows take taps only once the list is loaded ([isEnabled]).
 */
@Composable
fun PaymentMethodsColumn(
    primaryButtonModel: PrimaryButtonModel,
    paymentMethods: List<MessageContent>,
    isEnabled: Boolean,
) {
    Column(modifier = Modifier.fillMaxSize().padding(AppDimens.SpaceDefault)) {
        Text(text = stringResource(R.string.onboarding_payment_methods_title))
        LazyColumn(
            modifier = Modifier.weight(1f).fillMaxWidth().padding(top = AppDimens.SpaceDefault),
            userScrollEnabled = isEnabled,
            content = PaymentMethodListContent(if (isEnabled) paymentMethods else emptyList()),
        )
        PrimaryButton(
            modifier = Modifier.fillMaxWidth().padding(top = AppDimens.SpaceLarge),
            model = primaryButtonModel,
        )
    }
}
