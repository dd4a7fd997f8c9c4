package paymentauthorization

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.elnovia.ContentBox
import app.ui.components.ActionButton
import app.ui.components.CellImage
import app.ui.theme.AppDimens
import fi.taksitampere.mobile.R

/**
 * Hoisted composable lambdas for the [ConfirmationScreen].
 */
internal object ConfirmationSingletons {

    /**
     * Takes the modifier from its caller, so the icon's size and placement are set by the box that
     * hosts it.
     */
    val checkIconLambda: @Composable (Modifier) -> Unit =
        { modifier ->
            CellImage(
                modifier = modifier,
                action = ActionButton(icon = R.drawable.ic_check, iconSize = AppDimens.SpaceMd),
                tint = MaterialTheme.colors.onPrimary
            )
        }

    /** The singleton composable lambda for the check icon wrapped in a ContentBox. */
    val titleLambda: @Composable () -> Unit =
        @Composable { ContentBox(content = checkIconLambda) }

    /** Singleton lambda wrapper for [ConfirmationScreen]. */
    val Lambda_MAY: @Composable () -> Unit = @Composable { ConfirmationScreen() }
}
