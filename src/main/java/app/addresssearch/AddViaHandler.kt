package app.addresssearch

/**
 * The add button next to the pickup field: a via stop is added to the route.
 */
class AddViaHandler(private val viewModel: AddressViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.addVia()
    }
}
