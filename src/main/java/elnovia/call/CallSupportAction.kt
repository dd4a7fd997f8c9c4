package elnovia.call

/** The call sheet's "call support" option: dials the support number through the view model. */
class CallSupportAction(private val viewModel: ElnoViaCallViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.callSupport()
    }
}
