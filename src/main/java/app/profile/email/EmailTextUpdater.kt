package app.profile.email

/** The e-mail field's text change: only the text reaches the view model (which re-checks Save). */
internal class EmailTextUpdater(private val viewModel: EmailViewModel) : (String, Any?) -> Unit {
    override fun invoke(value: String, ignored: Any?) { viewModel.setEmail(value) }
}
