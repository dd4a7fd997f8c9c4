package app.ui.cancellationreason

internal class SubmitErrorLambda(private val viewModel: CancellationReasonListViewModel) :
    Function1<Throwable, Unit> {
    /**
     * The throwable is not inspected; every failure takes the same path.
     */
    override fun invoke(e: Throwable) {
        viewModel.onSubmitFailed()
    }

}
