package app.carddetails

// Runs the callback and ignores the receiver it is invoked with.
class ActionCallbackLambda(private val callback: () -> Unit) : (Any) -> Unit {

    /**
     * The argument is dropped, so any receiver works.
     */
    override fun invoke(p1: Any) {
        callback()
    }
}
