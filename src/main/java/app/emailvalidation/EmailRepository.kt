package app.emailvalidation

import app.result.Result

/** Checks an e-mail address as typed: success with the address, or an error when it is not one. */
interface EmailRepository {
    fun save(email: String): Result<String>
}
