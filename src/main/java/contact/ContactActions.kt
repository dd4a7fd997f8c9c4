/*
 * Actions for opening links, launching an email, or closing the current screen.
 */
package contact

import app.email2.DomainEmail

interface ContactActions {
    fun openUrl(url: String)
    fun sendEmail(email: DomainEmail)

    fun openWebsite(url: String)
    fun dismiss()
}
