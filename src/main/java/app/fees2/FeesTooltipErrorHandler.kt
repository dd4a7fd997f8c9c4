/*
 * On any failure, including a null throwable, repopulates the tooltip view model's state.
 */
package app.fees2

class FeesTooltipErrorHandler(private val viewModel: FeesTooltipViewModel) : (Throwable?) -> kotlin.Unit {
    override fun invoke(throwable: kotlin.Throwable?) {
        viewModel.populateState()
    }
}
