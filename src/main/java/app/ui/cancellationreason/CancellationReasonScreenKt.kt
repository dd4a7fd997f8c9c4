/*
 * Renders the cancellation reason sheet in Compose. CancellationReasonListScreen observes two
 * LiveData streams from the view model: the reason items, and the submit button model mapped from
 * those items. It passes their current values to the stateless CancellationReasonContent, which
 * lays out the title, the description, one entry per reason and the submit button. Selecting a
 * reason makes the view model republish the items, which recomposes both the list and the button
 * state.
 */
package app.ui.cancellationreason

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import ar.ReasonItem
import fi.taksitampere.mobile.R
import app.ui.components.ModelButton
import app.ui.components.PrimaryButton
import app.cancellation.CancellationReason
import app.ui.theme.AppTheme
import app.ui.theme.AppDimens as Dimens
import app.model.PrimaryButtonModel

@Composable
fun CancellationReasonListScreen(
        viewModel: CancellationReasonListViewModel
) {
    // States from the [CancellationReasonListViewModel]
    val items by viewModel.mutableItems.observeAsState(initial = emptyList())
    // The button model is mapped from the items, so it is enabled only while some item is
    // selected. Until the first emission, a placeholder with an empty title and a no-op click is
    // shown.
    val mutableSubmitButtonModel by viewModel
            .items
            .observeAsState(
                    PrimaryButtonModel(title = "", onClick = {})
            )

    // Content with tokens from theme
    AppTheme {
        // The observed values are read here, so each new LiveData emission recomposes the content
        // with the latest items and button.
        CancellationReasonContent(
                reasons = items,
                submitButtonModel = mutableSubmitButtonModel)
    }
}

/**
 * Screen content: title, description, reason options and submit button.
 */
@Composable
fun CancellationReasonContent(
        reasons: List<ReasonItem<CancellationReason>>,
        submitButtonModel: PrimaryButtonModel
) {
    // Root layout.
    Column(
            modifier = Modifier.padding(Dimens.screenPadding)
    ) {
        // <TitleAndDescription>
        Column(modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Dimens.sectionPadding)) {
            Text(
                    text = stringResource(R.string.elnoVia_dialog_text_cancelConfirmation),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.title
            )
            // The gap between title and description reuses the section padding value.
            Spacer(modifier = Modifier.height(Dimens.sectionPadding))
            Text(
                    text = stringResource(R.string.cancellation_option_description),
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.primaryText,
                    style = AppTheme.typography.body
            )
        }
        // </TitleAndDescription>

        // reason options
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = Dimens.itemSpacing),
                verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            // Draws one ModelButton per item, in the order updateItems built them. An empty list,
            // as before the fetch completes or after it fails, shows no options but still shows
            // the submit button.
            reasons.forEach {
                ModelButton(modifier = Modifier.fillMaxWidth(),
                        it)
            }
        }

        // submit button
        PrimaryButton(
                modifier = Modifier.fillMaxWidth(),
                submitButtonModel)
    }
}
