/*
 * Error callback that ignores the throwable and calls updateItems on the view model.
 */
package app.ui.cancellationreason

class LoadErrorLambda(private val viewModel: CancellationReasonListViewModel) :
    Function1<Throwable?, Unit> {

    override fun invoke(e: Throwable?) {
        viewModel.updateItems()
    }
}
