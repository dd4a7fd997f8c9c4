package app.addresssearch

/**
 * Callback object that forwards to the view model's requestDismiss.
 */
internal class DismissFunction(private val receiver: SearchAddressViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.requestDismiss()
    }
}
