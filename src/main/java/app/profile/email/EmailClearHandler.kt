package app.profile.email

/** The e-mail field's clear action: an empty address, which also disables Save. */
internal class EmailClearHandler(private val viewModel: EmailViewModel) : () -> Unit {
    override fun invoke() { viewModel.setEmail("") }
}
