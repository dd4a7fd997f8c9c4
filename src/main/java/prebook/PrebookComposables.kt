/*
 * Holds fixed picker pieces with hard-coded English labels and no-op callbacks, and combines them
 * into one picker layout.
 */
package prebook

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.MutableLiveData
import app.ui.components.ColoredPrimaryButton
import app.ui.components.PrimaryButton
import fi.taksitampere.mobile.R
import app.model.PrimaryButtonModel
import app.ui.theme.LocalAppColors

object PrebookComposables {
    /**
     * Chevron icon tinted from the app colors. Extra padding is added to whatever modifier the
     * caller passes.
     */
    val chevronIconContent: @Composable (Modifier) -> Unit = { modifier: Modifier ->
        Icon(
            painter = painterResource(R.drawable.ic_chevron_right),
            contentDescription = null,
            tint = LocalAppColors.current.iconTint,
            modifier = modifier.then(Modifier.padding(dimensionResource(R.dimen.padding_xxsmall)))
        )
    }

    /**
     * The time field gets a fresh LiveData already holding "Time" each time this content composes,
     * so it shows a fixed label, not a real time.
     */
    val timeLabelContent: @Composable () -> Unit = {
        TimePickerField(MutableLiveData<String>().apply { value = "Time" }, ResetNoOp)
    }

    /**
     * Same as the time label, with "Date" and the cancel no-op.
     */
    val dateLabelContent: @Composable () -> Unit = {
        DatePickerField(MutableLiveData<String>().apply { value = "Date" }, CancelNoOp)
    }

    /**
     * Colored button whose click does nothing.
     */
    val titleContent: @Composable () -> Unit = {
        ColoredPrimaryButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            primaryButtonModel = PrimaryButtonModel(
                title = "TITLE",
                onClick = DismissNoOp
            )
        )
    }

    /**
     * Plain primary button with the same label and a click that does nothing.
     */
    val subtitleContent: @Composable () -> Unit = {
        PrimaryButton(
            modifier = Modifier.padding(horizontal = 24.dp),
            primaryButtonModel = PrimaryButtonModel(
                title = "TITLE",
                onClick = ClearNoOp
            )
        )
    }

    /**
     * Feeds all four pieces above, with a fixed title and subtitle, into PickerLayout.
     */
    private val prebookPreviewContent: @Composable () -> Unit = {
        PickerLayout(
            "Prebook a vehicle",
            "Select a time and date",
            timeLabelContent,
            dateLabelContent,
            titleContent,
            subtitleContent
        )
    }
}
