package app.ui.cancellationreason

internal class SubmitErrorLambda(private val viewModel: CancellationReasonListViewModel) :
    Function1<Throwable?, Unit> {
    /**
     * The throwable is not inspected: once the reason is sent, or fails, the sheet is dismissed.
     */
    override fun invoke(e: Throwable?) {
        viewModel.requestDismiss()
    }

}
