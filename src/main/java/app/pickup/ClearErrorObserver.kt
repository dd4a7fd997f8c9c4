/*
 * Clears the header state whenever an error arrives; the error itself is not read.
 */
package app.pickup

class ClearErrorObserver(private val viewModel: PickupViewModel) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        viewModel.headerState.postValue(null)
    }
}
