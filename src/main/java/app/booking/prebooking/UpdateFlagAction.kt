package app.booking.prebooking

/**
 * Sets whether the edit-prebooking screen offers "add stop" (the vias feature) and redraws the
 * summary when the flag changes.
 */
class UpdateFlagAction(private val viewModel: BaseEditPrebookingViewModel) : suspend (Boolean) -> Unit {
    override suspend fun invoke(enabled: Boolean) {
        if (enabled != viewModel.canAddStop) {
            viewModel.canAddStop = enabled
            viewModel.booking?.let { viewModel.buildSummaryItems(it) }
        }
    }
}
