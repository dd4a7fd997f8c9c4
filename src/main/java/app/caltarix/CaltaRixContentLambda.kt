package app.caltarix

import androidx.compose.runtime.Composable
import app.model.InputFieldModel
import app.model.PrimaryButtonModel

/**
 * Holds the screen's models so the composable can be invoked as a plain lambda; each model is
 * passed through unchanged to CaltaRixContent.
 */
internal class CaltaRixContentLambda(
    private val titleState: InputFieldModel,
    private val subtitleState: InputFieldModel,
    private val headerState: InputFieldModel,
    private val skipVisibleState: InputFieldModel,
    private val flightState: PrimaryButtonModel
) {
    @Composable
    operator fun invoke() {
        CaltaRixContent(titleState, subtitleState, headerState, skipVisibleState, flightState)
    }
}
