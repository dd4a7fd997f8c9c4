package app.booking.prebooking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads whether the vias feature is on (remote configuration) and hands the flag to [updateFlag].
 */
suspend fun ViasFeatureStatusCoroutine(updateFlag: suspend (Boolean) -> Unit, viewModel: BaseEditPrebookingViewModel) {
    val enabled = withContext(Dispatchers.IO) { viewModel.configurationRepository.isViasFeatureEnabled() }
    updateFlag(enabled)
}
